/*
 * Copies an attachment's content from its URI into a local file on the IO dispatcher. It then
 * points the message at that copy, publishes the message and uploads it.
 */
package app.message2

import android.net.Uri
import app.chat.data.ChatMessage
import java.io.File
import message.MessageSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageSender.sendAttachmentCopy(message: ChatMessage, file: File) = withContext(Dispatchers.IO) {
    try {
        context.contentResolver.openInputStream(Uri.parse(message.msg.url))
            ?.use { input ->
                file.outputStream().buffered().use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        // This runs even when openInputStream returns null, in which case nothing is copied but
        // the url still switches to the file path.
        message.msg.url = file.absolutePath
        MessageSubscription.addMessage(message)
        uploadMessage(message)
    } catch (e: Exception) {
        // Any exception, whether from parsing, copying, publishing or uploading, is only printed.
        // If the copy fails, the url is left unchanged and the message is neither published nor
        // uploaded.
        e.printStackTrace()
    }
}
