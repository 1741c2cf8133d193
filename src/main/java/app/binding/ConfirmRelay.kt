package app.binding

import android.os.Bundle
import app.bundle.callback.ResultCallback
import app.message.MsgConfirmResult
import callresult.CallResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The "ConfirmCallback" binding ConnectionManager reports confirmations to, until the receive pipeline's
 * MessageSubscription (the app's ResultCallback, whose confirmFlow SocketSender reads) is in the build:
 * it republishes each confirmation on [confirmations].
 */
object ConfirmRelay : ResultCallback {
    private val flow = MutableSharedFlow<MsgConfirmResult>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val confirmations: SharedFlow<MsgConfirmResult> = flow

    override fun onResult(key: String, callResult: CallResult, extras: Bundle) {
        flow.tryEmit(MsgConfirmResult(key, callResult, extras))
    }
}
