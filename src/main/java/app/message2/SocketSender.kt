/*
 * SocketSender encodes chat messages into protobuf frames, hands them to the connection manager
 * and tracks each accepted send until a confirmation for it arrives. enqueueMessage encrypts and
 * sends a message, then stores a PendingMessage under the identifier that the manager returned. A
 * coroutine started in init reads MessageSubscription.confirmFlow and matches each result against
 * the shared pending list. On a match, the entry is removed, the message's log ids and state are
 * written to the database and to MessageSubscription, and then the caller's callback runs.
 */
package app.message2

import app.address.buildAesProto
import app.address.buildDhProto
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.crypto.publicKeyOf
import app.file.ResultUtils
import settings.AppSettings
import app.thread.ThreadUtils
import callresult.CallResult
import chat33.comet.Socket
import contact.ContactManager
import dtalk.biz.Biz
import dtalk.proto.Api
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.AudioConstants
import prefs.DatabaseProvider
import java.io.Serializable
import java.util.Collections

class SocketSender(
    private val contactManager: ContactManager,
    private val delegate: AppSettings,
    private val manager: ConnectionManager,
) : CoroutineScope {

    companion object {
        /**
         * The list sits in the companion object, so every SocketSender instance adds to and
         * removes from the same list.
         */
        private val pendingMessages = Collections.synchronizedList(mutableListOf<PendingMessage>())
    }

    /**
     * The identifier field holds the value returned by manager.send, which is what confirmations
     * are matched against.
     */
    inner class PendingMessage(
        val identifier: String?,
        val message: ChatMessage,
        val callback: suspend (Boolean, ChatMessage) -> Unit,
    ) : Serializable

    init {
        launch {
            // Confirmations are handled one at a time, in the order they arrive.
            for (result in MessageSubscription.confirmFlow) {
                val identifier = result.identifier
                // Despite its name, success holds a CallResult, and the when below branches on
                // FAIL, ABORT and SUCCESS.
                val error = result.success
                val extra = result.extra
                try {
                    when (error) {
                        CallResult.FAIL -> rejectSend(identifier)
                        CallResult.ABORT -> sendAbort(identifier)
                        CallResult.SUCCESS -> {
                            val bytes = extra?.getByteArray("data")
                            // A SUCCESS result without a "data" byte array leaves its pending
                            // entry in the list.
                            if (bytes != null) {
                                val ack = parseAck(bytes)
                                ackMessage(identifier, ack.logId, ack.logSeq)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // A parse or database error is logged, and the loop goes on to the next
                    // result.
                    ResultUtils.printLog("SocketSender", exception.message)
                }
            }
        }
    }

    /**
     * Unwraps the outer Api.Proto envelope and parses its body as a SendMsgAck, so a malformed
     * frame throws inside the handler loop's try.
     */
    private suspend fun parseAck(bytes: ByteArray): Biz.SendMsgAck = suspendCancellableCoroutine { cont ->
        try {
            cont.resume(Biz.SendMsgAck.parseFrom(Api.Proto.parseFrom(bytes).body))
        } catch (exception: Exception) {
            cont.resumeWithException(exception)
        }
    }

    private suspend fun sendAbort(identifier: String) {
        val iterator = pendingMessages.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.identifier == identifier) {
                iterator.remove()
                // An abort keeps the message's existing log ids and marks it with state 1. The
                // callback receives false.
                updateMessageState(next, next.message.logId, next.message.logSeq, 1)
                next.callback(false, next.message)
                break
            }
        }
    }

    private suspend fun ackMessage(identifier: String, logId: Long, logSeq: Long) {
        val iterator = pendingMessages.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.identifier == identifier) {
                // The state is 3 if processedIds held logId, and that entry is removed. Otherwise
                // it is 2. For example, if processedIds contains 42 and the ack carries logId 42,
                // the state becomes 3 and 42 is dropped.
                val success = MessageSubscription.processedIds.remove(logId)
                val state = if (success) 3 else 2
                iterator.remove()
                updateMessageState(next, logId, logSeq, state)
                next.callback(true, next.message)
                // Only the first entry with a matching identifier is handled.
                break
            }
        }
    }

    private suspend fun rejectSend(identifier: String) {
        val iterator = pendingMessages.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.identifier == identifier) {
                iterator.remove()
                updateMessageState(next, next.message.logId, next.message.logSeq, 1)
                next.callback(false, next.message)
                break
            }
        }
    }

    private suspend fun buildByteArray(message: ChatMessage): ByteArray {
        // channelType 0 uses the contact's public key with the login private key. Any other
        // channel type uses the group key. With encryption off, buildDhProto gets null keys.
        val builder = if (AudioConstants.encryptEnabled) {
            if (message.channelType != 0) {
                val id = MessageUtils.getTargetId(message)
                val group = contactManager.getGroupInfo(id)
                buildAesProto(message, group.key)
            } else {
                val id = MessageUtils.getTargetId(message)
                val contact = contactManager.getUserInfo(id, true)
                buildDhProto(message, publicKeyOf(contact), delegate.loginInfo.keyPair.privateKey)
            }
        } else {
            buildDhProto(message, null, null)
        }
        return builder.toByteArray()
    }

    suspend fun enqueueMessage(
        identifier: String,
        message: ChatMessage,
        callback: suspend (Boolean, ChatMessage) -> Unit,
    ): Boolean {
        val bytes = buildByteArray(message)
        val opt = Socket.Op.SendMsg
        val result = manager.send(identifier, bytes, ThreadUtils.buildHeader(opt.number, 0, true))
        // A null result means nothing is queued, so the callback is never called for this message.
        return if (result != null) {
            pendingMessages.add(PendingMessage(result, message, callback))
            true
        } else {
            false
        }
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * The message object is updated first, so the DAO calls and MessageSubscription.updateState
     * all see the new log ids and state.
     */
    private suspend fun updateMessageState(pending: PendingMessage, logId: Long, logSeq: Long, state: Int) {
        pending.message.logId = logId
        pending.message.logSeq = logSeq
        pending.message.state = state
        DatabaseProvider.getDatabase()
            .messageDao2()
            .updateLogInfo(pending.message.msgId, pending.message.logId, pending.message.logSeq, pending.message.state)
        DatabaseProvider.getDatabase()
            .recentSessionDao()
            .updateSessionState(pending.message.logId, MessageUtils.getTargetId(pending.message), pending.message.channelType)
        MessageSubscription.updateState(pending.message)
    }
}
