package com.bravarex.chat.group

import kotlinx.coroutines.CoroutineScope

internal class CreateGroupCoroutine(
    private val self: GroupViewModel,
    private val url: String,
    private val name: String,
    private val users: List<String>
) : suspend (CoroutineScope) -> Any? {

    /**
     * Unlike the other repository calls here, createGroup takes no leading null argument.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return self.repository.createGroup(url, name, users)
    }

}
