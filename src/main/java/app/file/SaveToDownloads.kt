/*
 * Copies an input stream into a subfolder of the public Downloads directory and reports progress
 * as the bytes move. Before Android Q it writes a File directly. From Q on it inserts a pending
 * MediaStore Downloads entry, streams into it, then clears the pending flag. Both routes run on
 * the IO dispatcher and return the path and URI as a SaveResult. The result is null for an empty
 * folder, a null stream or an IOException during the MediaStore copy.
 */
package app.file

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import app.result.SaveResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
suspend fun saveToDownloads(
    media: InputStream?,
    folder: String,
    context: Context,
    fileName: String,
    mimeType: String,
    progressCallback: ((progress: Float) -> Unit)?,
): SaveResult? {
    return withContext(Dispatchers.IO) {
        // An empty folder or null stream returns null before any directory or MediaStore entry is
        // created.
        if (folder.isEmpty() || media == null) {
            return@withContext null
        }

        // The same absolute path is reported on both routes, even though from Q on the bytes are
        // written through the resolver.
        val baseDir =
            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                    + "/" + folder)
        if (!ResultUtils.isAndroidQ()) {
            val dirFile = File(baseDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val newFile = File(dirFile, fileName)
            FileOutputStream(newFile).use { outputStream ->
                media.use {
                    copyWithProgress(inputStream = it, outputStream, progressCallback)
                }
            }

            SaveResult(
                "$baseDir/$fileName",
                "file://$baseDir/$fileName".toUri()
            )
        } else {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + "/" + folder
                )
                // IS_PENDING set to 1 keeps the entry hidden from other apps until it is reset to
                // 0 after the copy.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val uri = resolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                values
            )

            if (uri != null) {
                try {
                    resolver.openOutputStream(uri)?.use { outputStream ->
                        media.use {
                            copyWithProgress(inputStream = it, outputStream, progressCallback)
                        }
                    }
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } catch (e: IOException) {
                    // After a failed copy the pending entry is removed and no result is returned.
                    e.printStackTrace()
                    resolver.delete(uri, null, null)
                    return@withContext null
                } finally {
                    media.close()
                }
            } else {
                // When insert returns null the stream is still closed, and the result carries a
                // null URI.
                media.close()
            }

            SaveResult(
                "$baseDir/$fileName",
                uri
            )
        }
    }
}

private suspend fun copyWithProgress(
    inputStream: InputStream,
    outputStream: OutputStream,
    progressCallback: ((progress: Float) -> Unit)?
) {
    // Progress is the fraction of bytes copied relative to available(), read once before the first
    // read, so it is only as exact as that figure.
    var percentage = 0
    val fileSize =
        inputStream.available()
    val buff = ByteArray(1024 * 8)
    var total: Long = 0
    var len: Int = inputStream.read(buff)
    while (len >= 0) {
        outputStream.write(buff, 0, len)
        total += len
        len = inputStream.read(buff)
        val percentageOld = percentage
        // The callback fires only when the whole percentage changes. For example, 8192 of 100000
        // bytes gives 8, which differs from 0, so it reports 0.08192.
        percentage = (100 * (total * 1f / fileSize)).toInt()
        if (percentage != percentageOld) {
            progressCallback?.invoke(total * 1f / fileSize)
        }
    }
    outputStream.flush()
}
