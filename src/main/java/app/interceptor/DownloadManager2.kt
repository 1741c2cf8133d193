package app.interceptor

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.arch.ArchContext
import app.chat.data.ChatMessage
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import kotlinx.coroutines.withContext
import result.Result
import java.io.File
import java.io.InputStream

/**
 * Downloads and saves the chat's files.
 */
object DownloadManager2 {
    /**
     * [message]'s file: its local copy when it has one, else downloaded from its URL into the app's files
     * (progress, then the path, which the message keeps).
     */
    fun download(message: ChatMessage): LiveData<Result<String>> = liveData(Dispatchers.IO) {
        message.msg.localPath?.takeIf { File(it).exists() }?.let { return@liveData emit(Result.Success(it)) }
        try {
            val connection = URL(message.msg.url).openConnection()
            val file = File(ArchContext.appContext!!.filesDir, "download/" + (message.msg.fileName ?: message.msgId))
            file.parentFile!!.mkdirs()
            val total = connection.contentLengthLong
            var done = 0L
            connection.getInputStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer).takeIf { it >= 0 } ?: break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) emit(Result.Progress(done.toFloat() / total))
                    }
                }
            }
            message.msg.localPath = file.path
            emit(Result.Success(file.path))
        } catch (e: Exception) {
            emit(Result.Failure(e))
        }
    }

    /** Fetches [message]'s file as download() does, waiting till it is here or has failed. */
    suspend fun handle(message: ChatMessage) = download(message).asFlow().first { it !is Result.Progress }

    /**
     * Copies [inputStream] to [fileName] in the shared storage folder [directory] (for example
     * Environment.DIRECTORY_PICTURES), and closes the stream.
     */
    suspend fun writeStream(inputStream: InputStream, directory: String, fileName: String): Result<DownloadFile> =
        withContext(Dispatchers.IO) {
            try {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(directory).apply { mkdirs() }
                val file = File(dir, fileName)
                inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                Result.Success(DownloadFile(file.absolutePath))
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
}
