package com.bravarex.chat.core.di

import api.ChatService
import org.koin.core.parameter.ParametersHolder
import app.repository.ChatRepository
import retrofit2.Retrofit

/**
 * Uses the unqualified default Retrofit to create the chat service.
 */
internal val MessageServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ChatRepository(scope.get<Retrofit>().create(ChatService::class.java))
}
