package com.bravarex.chat.group

import kotlinx.coroutines.CoroutineScope

internal class InviteGroupMembersCoroutine(
    private val self: GroupViewModel,
    private val url: String,
    private val gid: Long,
    private val users: List<String>
) : suspend (CoroutineScope) -> Any? {

    /**
     * Unlike sibling calls, passes url first with no null argument; scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Goes straight to the repository's data source
        return self.repository.dataSource.inviteGroupMembers(url, gid, users)
    }

}
