// Stands for lubankt (com.forjrking.lubankt), the image compression library the avatar screens use, which no
// registry here serves: the members they call. A picture (by its Uri) is decoded and written again as a JPEG
// into the output folder, off the main thread; the observer hears start, the file or the error, and completion
// on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

class Luban private constructor(private val context: Context) {
    fun load(uri: Uri) = Builder(context, uri)

    companion object {
        @JvmStatic
        fun with(context: Context) = Luban(context)
    }

    /** The callbacks of one compression: of the source type [T] and the result type [R]. */
    class CompressResult<T, R> {
        var onStart: () -> Unit = {}
        var onCompletion: () -> Unit = {}
        var onSuccess: (R) -> Unit = {}
        var onError: (Throwable, T?) -> Unit = { _, _ -> }
    }

    class Builder(private val context: Context, private val source: Uri) {
        /** The folder the compressed picture goes to; the cache folder when unset. */
        var outPutDir: String? = null
        var quality = 80
        private val result = CompressResult<Uri, File>()

        fun compressObserver(block: CompressResult<Uri, File>.() -> Unit) = apply { result.block() }

        fun launch() {
            val main = Handler(Looper.getMainLooper())
            result.onStart()
            Thread {
                val outcome = runCatching {
                    val bitmap = context.contentResolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
                        ?: throw IllegalArgumentException("not a picture: $source")
                    File(outPutDir ?: context.cacheDir.absolutePath, "luban_${System.nanoTime()}.jpeg").also { file ->
                        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                    }
                }
                main.post {
                    outcome.onSuccess { result.onSuccess(it) }.onFailure { result.onError(it, source) }
                    result.onCompletion()
                }
            }.start()
        }
    }
}
