package com.bravarex.chat.group

import kotlinx.coroutines.CoroutineScope

internal class EditGroupNamesCoroutine(
    private val self: GroupViewModel,
    private val gid: Long,
    private val name: String,
    private val publicName: String
) : suspend (CoroutineScope) -> Any? {

    /**
     * Name and publicName always travel together in one call, after a leading null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return self.repository.editGroupNames(null, gid, name, publicName)
    }

}
