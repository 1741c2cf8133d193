package com.bravarex.chat.biz.router

import org.koin.core.scope.Scope
import repository.ChatRepository

/**
 * Defers the Koin lookup until the repository is first needed.
 */
internal class RepositoryResolver(
    private val scope: Scope
) : () -> ChatRepository {
    override fun invoke(): ChatRepository {
        return scope.get<ChatRepository>()
    }
}
