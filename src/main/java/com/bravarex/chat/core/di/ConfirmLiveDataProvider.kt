package com.bravarex.chat.core.di

import androidx.lifecycle.map
import kotlinx.coroutines.launch
import app.binding.ConnectionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import settings.AppSettings

/**
 * The identity map gives a separate LiveData with the same values; the "ConfirmCallback" binding
 * must exist.
 */
internal val ConfirmLiveDataProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ConnectionManager(
        scope.get<AppSettings>().current.map { it },
        scope.get(named("ConfirmCallback"))
    ).also { receiveInto(it, lazy { scope.get() }) }
}

/**
 * Hands each frame [manager]'s connections receive, in order, to the receive pipeline; the messages it
 * stores are shown as notifications (NotificationHelper). The pipeline is made when the first frame comes.
 */
internal fun receiveInto(manager: ConnectionManager, processor: Lazy<app.processor.ProtocolProcessor>) {
    val frames = kotlinx.coroutines.channels.Channel<Pair<String, chat33.comet.Socket.Proto>>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    manager.frameListeners.add { key, frame -> frames.trySend(key to frame) }
    app.message2.MessageSubscription.interceptor = { app.utils.NotificationHelper.showNotification(it) }
    coroutine.IoDispatcher.launch {
        for ((key, frame) in frames) {
            try {
                processor.value.process(key, dtalk.proto.Api.Proto.parseFrom(frame.body))
            } catch (e: Exception) {
                app.file.ResultUtils.logError("receive", e.toString())
            }
        }
    }
}
