package com.bravarex.chat.group

import kotlinx.coroutines.CoroutineScope

internal class ChangeMuteTimeCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val muteTime: Long,
    private val members: List<String>
) : suspend (CoroutineScope) -> Any? {

    /**
     * One muteTime applies to every address in members; the scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return self.repository.changeMuteTime(null, gid, muteTime, members)
    }

}
