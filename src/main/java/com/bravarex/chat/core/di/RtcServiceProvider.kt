/*
 * Creates RtcApi from the default, unqualified Retrofit instance and wraps it in an RTCRepository.
 */
package com.bravarex.chat.core.di

import app.api.RtcApi
import org.koin.core.parameter.ParametersHolder
import app.repository.RTCRepository
import retrofit2.Retrofit

internal val RtcServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    RTCRepository(scope.get<Retrofit>().create(RtcApi::class.java))
}
