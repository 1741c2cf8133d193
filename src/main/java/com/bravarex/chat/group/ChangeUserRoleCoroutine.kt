/*
 * Suspend lambda that asks the repository to change one address's role in a group, passing null
 * first.
 */
package com.bravarex.chat.group

import result.Result

internal class ChangeUserRoleCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val address: String,
    private val role: Int
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return self.repository.changeGroupUserRole(null, gid, address, role)
    }

}
