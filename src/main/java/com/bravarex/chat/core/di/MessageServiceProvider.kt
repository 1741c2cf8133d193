/*
 * Creates ChatApi from the default, unqualified Retrofit instance and wraps it in a
 * ChatRepository.
 */
package com.bravarex.chat.core.di

import app.api.ChatApi
import org.koin.core.parameter.ParametersHolder
import app.repository.ChatRepository
import retrofit2.Retrofit

internal val MessageServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ChatRepository(scope.get<Retrofit>().create(ChatApi::class.java))
}
