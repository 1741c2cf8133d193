/*
 * Sends one chat message over HTTP. The message is encrypted into a body, wrapped in a
 * Socket.Proto frame and posted as a multipart form to the "/record/push2" path of the given
 * server, and the outcome is written back to the message. sendMessage builds the request.
 * sendRequest seeds a per-request attempt count in attemptCounts, and sendWithRetry awaits the
 * OkHttp call and retries thrown errors with a doubling delay. Both the failure and success paths
 * end in updateMessageState, which updates the database rows, drops the message from
 * pendingMessages and notifies MessageSubscription.
 */
package app.message2

import android.net.Uri
import app.address.buildAesProto
import app.address.buildDhProto
import app.crypto.publicKeyOf
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.target.SendResult
import app.file.ResultUtils
import settings.AppSettings
import exception.ApiException
import app.net.ApiResult as ApiResponse
import result.Result
import app.thread.LogUtils
import app.thread.ThreadUtils
import chat33.comet.Socket
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import contact.ContactManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import prefs.AudioConstants
import prefs.DatabaseProvider
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HttpSender(
    private val client: OkHttpClient,
    private val delegate: AppSettings,
    private val contactManager: ContactManager,
    private val gson: Gson
) : AppSettings by delegate {
    // 使用一个 Map 来追踪每个请求的重试次数
    private val attemptCounts = ConcurrentHashMap<Request, Int>()
    companion object {
        // Shared by every HttpSender because it lives in the companion object. A message is added
        // just before its request is launched and removed in updateMessageState.
        private val pendingMessages = ConcurrentHashMap<String, ChatMessage>()
        // Extension function for suspendable OkHttp calls
        private suspend fun Call.await(): String = suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val body = response.body
                        if (body != null) {
                            cont.resume(body.string())
                        } else {
                            cont.resumeWithException(ApiException(5))
                        }
                    } else {
                        // The body of an unsuccessful response is never read, so it is closed here
                        // before failing.
                        response.close()
                        cont.resumeWithException(ApiException(response.code))
                    }
                }
            })
        }
        // 发送请求的入口
        private suspend fun HttpSender.sendRequest(request: Request): Result<Map<String, Any>> {
            attemptCounts[request] = 1  // 初始尝试次数
            return try {
                // The first retry waits 1000 ms.
                sendWithRetry(request, 1000).also {
                    attemptCounts.remove(request)  // 清除追踪信息
                }
            } catch (e: Throwable) {
                attemptCounts.remove(request)
                throw e
            }
        }
    }

    private suspend fun sendWithRetry(request: Request, delay: Long): Result<Map<String, Any>> {
        val call = client.newCall(request)
        return try {
            val responseBody = call.await()
            // Only exceptions from the call reach the outer catch and get retried. A non-zero
            // code, a null data field or bad JSON returns a Failure at once through this inner
            // block.
            try {
                val res = gson.fromJson<ApiResponse<Map<String, Any>>>(
                        responseBody, object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type)
                if (res.code == 0) {
                    Result.Success(res.data!!)
                } else {
                    Result.Failure(ApiException(res.code))
                }
            } catch (e: Exception) {
                Result.Failure(ApiException(5))
            }
        } catch (e: Exception) {
            val attemptCount = attemptCounts[request] ?: 1
            // Worked example: attempts 1 to 6 fail and wait 1000, 2000, 4000, 8000, 16000 and
            // 32000 ms. The seventh failure returns after 63000 ms of total delay.
            if (attemptCount >= 7) {
                ResultUtils.logError("HttpSender", "Failed after trying to send 7 times")
                return Result.Failure(e)  // 超过7次尝试，失败
            }
            delay(delay)  // 递增延迟时间
            attemptCounts[request] = attemptCount + 1  // 更新尝试次数
            ResultUtils.logInfo("HttpSender", "${attemptCount+1} attempt to send")
            sendWithRetry(request, delay * 2)  // 每次重试延迟时间翻倍
        }
    }

    private suspend fun buildByteArray(message: ChatMessage, url: String): ByteArray {
        // Three cases: with encryption off, the DH builder gets null keys. A non-zero chatType
        // uses AES with the group key. A private chat uses DH with the contact's public key and
        // the login private key.
        val chatBytes = if (!AudioConstants.encryptEnabled) {
            buildDhProto(message, null, null)
        } else if (message.chatType != 0) {
            val groupInfo = contactManager.getGroupInfo(MessageUtils.targetId(message))
            buildAesProto(message, groupInfo.key)
        } else {
            val userInfo = contactManager.getUserInfo(MessageUtils.targetId(message), true)
            buildDhProto(message, publicKeyOf(userInfo), loginInfo.keyPair.privateKey)
        }
        // Fixed header values with zero seq and ack; only the body varies per message.
        val proto = Socket.Proto.newBuilder().apply {
            version = 1
            op = 7
            seq = 0
            ack = 0
            setBody(chatBytes.toByteString())
        }.build()
        LogUtils.send(proto, "[${ThreadUtils.formatTag(url)}] Http Send   ")
        return proto.toByteArray()
    }

    suspend fun sendMessage(url: String, message: ChatMessage) {
        val parse = try {
            Uri.parse(url)
        } catch (e: Exception) {
            // An unparseable URL marks the message failed with logId 0 and keeps its logTime.
            updateMessageState(message, 0, message.logTime, 1)
            return
        }
        val requestUrl = parse.buildUpon().path("/record/push2").build().toString()
        if (!requestUrl.startsWith("http")) {
            updateMessageState(message, 0, message.logTime, 1)
        } else {
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            val byteArray = buildByteArray(message, requestUrl)
            val requestBody1 = RequestBody.create(null, byteArray)
            builder.addPart(MultipartBody.Part.createFormData("message", "message", requestBody1))
            val requestBody = builder.build()
            val request = Request.Builder().url(requestUrl).method("POST", requestBody).build()
            // Registered before sending, so the message stays pending until updateMessageState
            // runs on either outcome.
            pendingMessages[message.key] = message
            // coroutineScope waits for the IO job, so sendMessage returns only after the state has
            // been written.
            coroutineScope {
                launch(Dispatchers.IO) {
                    val result = sendRequest(request)
                    if (result !is Result.Success) {
                        updateMessageState(message, 0, message.logTime, 1)
                    } else {
                        // Round-trips the map through JSON to map it onto SendResult.
                        val sendResult = gson.fromJson(gson.toJson(result.data()), SendResult::class.java)
                        val processedId = MessageSubscription.processedIds.remove(sendResult.logId)
                        // If the logId was already in MessageSubscription.processedIds, the entry
                        // is consumed and the state becomes 3; otherwise it becomes 2.
                        val newState = if (processedId) 3 else 2
                        updateMessageState(message, sendResult.logId, sendResult.logTime, newState)
                        ResultUtils.logDebug("msg:[${ThreadUtils.formatTag(url)}] Http Receive|", sendResult.toString())
                    }
                }
            }
        }
    }

    /**
     * Sets the fields on the message object first, then the message row by key and the recent
     * session by target and chat type. It then drops the pending entry and notifies
     * MessageSubscription. State 1 is the failure value used throughout this class.
     */
    private suspend fun updateMessageState(message: ChatMessage, logId: Long, logTime: Long, state: Int) {
        message.logId = logId
        message.logTime = logTime
        message.state = state
        DatabaseProvider.getDatabase().messageDao2().updateLogInfo(message.key, message.logId, message.logTime, message.state)
        DatabaseProvider.getDatabase().recentSessionDao().updateSessionState(message.logId, MessageUtils.targetId(message), message.chatType)
        pendingMessages.remove(message.key)
        MessageSubscription.updateState(message)
    }
}
