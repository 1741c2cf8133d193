package com.bravarex.chat.group

import kotlinx.coroutines.CoroutineScope

internal class ChangeUserRoleCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val address: String,
    private val role: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; null goes first, then gid, address and role unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return self.repository.changeUserRole(null, gid, address, role)
    }

}
