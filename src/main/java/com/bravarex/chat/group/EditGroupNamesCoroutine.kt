/*
 * Suspend lambda that asks the repository to set a group's name and public name, passing null
 * first.
 */
package com.bravarex.chat.group

import result.Result

internal class EditGroupNamesCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val name: String,
    private val publicName: String
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return self.repository.editGroupNames(null, gid, name, publicName)
    }

}
