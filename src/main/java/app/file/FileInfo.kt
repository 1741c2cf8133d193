/*
 * Gives the display name, size and MD5 for a string that is either a content URI or a plain file
 * path, with ResultUtils.isContentUri choosing the route. Content URIs go through the
 * ContentResolver, and other strings are opened as file-system paths. Both functions return
 * quietly on null or empty input. getFileInfo suspends and passes query failures to its caller,
 * while computeMd5 turns any exception into an empty string.
 */
package app.file

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.OpenableColumns
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.ui.ext.toHexString
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object FileInfo {

    fun computeMd5(context: Context, uri: String?): String {
        // Null or empty input, a null stream from the resolver and any exception all give an empty
        // string.
        if (uri.isNullOrEmpty()) return ""
        return try {
            val inputStream =
                if (ResultUtils.isContentUri(uri)) context.contentResolver.openInputStream(uri.toUri())
                    ?: return ""
                else FileInputStream(uri)
            inputStream.use {
                val digest = MessageDigest.getInstance("MD5")
                // readBytes drains the rest of the stream in one call, so the loop body normally
                // runs once and the next read returns an empty array, ending the loop.
                var bytes = it.readBytes()
                while (bytes.isNotEmpty()) {
                    digest.update(bytes, 0, bytes.size)
                    bytes = it.readBytes()
                }
                digest.digest().toHexString()
            }
        } catch (ex: Exception) {
            ""
        }
    }

    suspend fun getFileInfo(context: Context, uri: String?): Bundle? =
        suspendCancellableCoroutine { cont ->
            if (uri.isNullOrEmpty()) {
                cont.resume(null)
            } else if (ResultUtils.isContentUri(uri)) {
                val u = uri.toUri()
                // Cancelling the coroutine cancels this signal, which lets the resolver abort the
                // running query.
                val cancellationSignal = CancellationSignal()
                cont.invokeOnCancellation {
                    cancellationSignal.cancel()
                }
                try {
                    val cursor = context.contentResolver.query(
                        u,
                        null,
                        null,
                        null,
                        null,
                        cancellationSignal
                    )
                    if (cursor == null) {
                        cont.resume(null)
                    } else {
                        cursor.use {
                            // Only the first row is read, and an empty cursor resumes with null.
                            if (it.moveToFirst()) {
                                // getColumnIndexOrThrow throws when a column is absent, and the
                                // catch below turns that into resumeWithException.
                                val displayName =
                                    it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                                val size =
                                    it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
                                cont.resume(
                                    bundleOf(
                                        OpenableColumns.DISPLAY_NAME to displayName,
                                        OpenableColumns.SIZE to size
                                    )
                                )
                            } else {
                                cont.resume(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            } else {
                // A missing or unreadable file makes the stream open throw FileNotFoundException.
                val file = File(uri)
                val size = file.inputStream().use { it.channel.size() }
                cont.resume(
                    bundleOf(
                        OpenableColumns.DISPLAY_NAME to file.name,
                        OpenableColumns.SIZE to size
                    )
                )
            }
        }
}
