/*
 * Suspend lambda that returns the repository's result of creating a group from a URL, a name and a
 * user list.
 */
package com.bravarex.chat.group

import result.Result

internal class CreateGroupCoroutine(
    private val self: GroupViewModel,
    private val url: String,
    private val name: String,
    private val users: List<String>
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return self.repository.createGroup(url, name, users)
    }

}
