/*
 * Suspend lambda that sends the user list for one group to a URL in a single batchSend call and
 * returns that call's result.
 */
package com.bravarex.chat.group

import result.Result

internal class InviteGroupMembersCoroutine(
    private val self: GroupViewModel,
    private val url: String,
    private val gid: Long,
    private val users: List<String>
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        // Goes straight to the repository's data source
        return self.repository.dataSource.batchSend(url, gid, users)
    }

}
