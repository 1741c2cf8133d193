package message

import android.content.Context
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.security.crypto.toEncryptFileCoroutine
import app.message2.HttpSender
import app.message2.MessageSubscription
import app.message2.SocketSender
import com.bravarex.chat.core.data.ChatDatabase
import prefs.DatabaseProvider
import settings.AppSettings
import org.koin.core.context.GlobalContext
import java.util.UUID
import kotlinx.coroutines.launch
import com.bravarex.chat.router.oss.OssService
import router.route

/**
 * Sends the account's messages: each is stored as sending (state 0), shown, and sent to its chat server
 * over the server's connection ([SocketSender]), or by HTTP ([HttpSender]) when that server isn't connected.
 * Their replies set the message's log id and state.
 */
class MessageSender(
    val context: Context,
    private val socketSender: SocketSender,
    private val httpSender: HttpSender,
) {
    fun getDatabase(): ChatDatabase = DatabaseProvider.getDatabase()

    /** Sends [message] to the chat server at [url]; one whose attachment is still a file here (a share in) is uploaded first. */
    suspend fun send(url: String, message: ChatMessage) {
        prepareMessage(message)
        if (message.msg.url?.let { java.io.File(it).isFile || it.startsWith("content://") } == true) return upload(url, message)
        getDatabase().messageDao().insert(message, 0, false)
        // The account's own message is shown, and raises no notification.
        message.notify = false
        MessageSubscription.addMessage(message)
        sendMessage(url, message)
    }

    /** Fills what the caller left out: the sender (the account), a new msgId and the time. */
    fun prepareMessage(message: ChatMessage) {
        if (message.from.isEmpty()) message.from = GlobalContext.get().get<AppSettings>().address.orEmpty()
        if (message.msgId.isEmpty()) message.msgId = UUID.randomUUID().toString()
        if (message.datetime == 0L) message.datetime = System.currentTimeMillis()
    }

    suspend fun sendMessage(url: String, message: ChatMessage) {
        if (!socketSender.enqueueMessage(url, message) { _, _ -> }) httpSender.sendMessage(url, message)
    }

    /**
     * Sends [message], an attachment's, to the chat server at [url]: its file (the local path or content uri in
     * the content's url) goes first to the OSS of the account's first server, and the message carries the file's
     * URL there. A failed upload sends nothing.
     */
    fun upload(url: String, message: ChatMessage?) {
        message ?: return
        kotlinx.coroutines.GlobalScope.launch {
            val host = GlobalContext.get().get<AppSettings>().servers.value?.firstOrNull()?.address.orEmpty()
            val local = message.msg.url.orEmpty()
            runCatching {
                // The file goes up encrypted under its chat's key (app.security.crypto); readers decrypt it.
                val sealed = toEncryptFileCoroutine(local, context, MessageUtils.getTargetId(message))!!
                oss!!.uploadFilePath(host, sealed.path, 0)
            }.onSuccess {
                message.msg.url = it
                send(url, message)
            }
        }
    }

    private val oss by route<OssService>("/oss/fzm_oss")
}
