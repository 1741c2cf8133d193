package app.interceptor

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import java.io.File
import java.io.InputStream

/**
 * Downloads and saves the chat's files.
 */
object DownloadManager2 {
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
