/*
 * Encrypts a file path or content URI for a target address and writes the result to a uniquely
 * named temporary file in the external cache, or in the internal cache when there is no external
 * one. A URI is opened through the ContentResolver and takes its extension from its MIME type. A
 * plain path is opened as a file and keeps its own extension. Both sources are wrapped by encrypt,
 * so the output holds the IV plus ciphertext when a key resolves. Any exception is logged and null
 * is returned.
 */
package app.security.crypto

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import app.file.ResultUtils
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Random

suspend fun CoroutineScope.toEncryptFileCoroutine(thisToEncryptFile: String?, context: Context, target: String) : File? {
    try {
        var fileExtension: String
        val originInputStream: InputStream?

        if (ResultUtils.isUriPath(thisToEncryptFile)) {
            val uri = Uri.parse(thisToEncryptFile)
            fileExtension =
            if (uri != null) {
                val contentResolver: ContentResolver = context.contentResolver
                val mimeType = contentResolver.getType(uri)
                val mimeTypeMap = MimeTypeMap.getSingleton()
                // An unknown MIME type gives an empty extension, so the file name ends with a bare
                // dot.
                mimeTypeMap.getExtensionFromMimeType(mimeType) ?: ""
            } else {
                ""
            }
            originInputStream = context.contentResolver.openInputStream(uri)?.let { encrypt(it, target) }
        }
        else {
            val file = File(thisToEncryptFile)
            fileExtension = file.extension
            val fileinputStream = FileInputStream(file)
            originInputStream = encrypt(fileinputStream, target)
        }

        val timestamp = System.currentTimeMillis()
        val tmpFilePrefix = "TMP_ENC_${timestamp}_"

        val rnd = Random()
        val sb = StringBuilder(tmpFilePrefix)
        // 0..4 is inclusive, so five random alphanumerics are appended, giving names like
        // TMP_ENC_<millis>_k3Qz9.pdf.
        for (i in 0..4)
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[rnd.nextInt(62)])

        val tmpFileName = "${sb}.$fileExtension"

        val outputFile = File(context.externalCacheDir ?: context.cacheDir, tmpFileName)

        // Copying pulls the data through the cipher, and use closes both streams even when the
        // copy throws.
        originInputStream?.use {input ->
            BufferedOutputStream(FileOutputStream(outputFile)).use { output ->
                input.copyTo(output)
                output.flush()
            }
        }
        return outputFile
    } catch (ignore : Exception) {
        com.tencent.mars.xlog.Log.e("ARCH_LOG::${CoroutineScope::class.java.simpleName}", Log.getStackTraceString(ignore))
    }
    return null
}
