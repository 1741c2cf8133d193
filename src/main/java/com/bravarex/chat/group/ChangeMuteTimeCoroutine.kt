/*
 * Suspend lambda that asks the repository to change the mute time for the given group and members,
 * passing null first.
 */
package com.bravarex.chat.group

import result.Result

internal class ChangeMuteTimeCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val muteTime: Long,
    private val members: List<String>
) : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return self.repository.changeMuteTime(null, gid, muteTime, members)
    }

}
