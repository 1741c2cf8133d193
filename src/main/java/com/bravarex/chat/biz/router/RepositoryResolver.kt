/*
 * Lazy initializer that fetches the ChatRepository from the given Koin container.
 */
package com.bravarex.chat.biz.router

import org.koin.core.Koin
import repository.ChatRepository

internal class RepositoryResolver(
    private val koin: Koin
) : () -> ChatRepository {
    override fun invoke(): ChatRepository {
        return koin.get<ChatRepository>()
    }
}
