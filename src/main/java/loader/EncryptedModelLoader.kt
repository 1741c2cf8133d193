/*
 * Loads an EncryptedModel for Glide. loadData blocks the Glide worker while it opens the local
 * file or downloads the URL through one shared OkHttpClient. A downloaded stream is decrypted
 * under model.address and handed to Glide. cleanup closes whichever stream was given out.
 */
package loader

import app.interceptor.ContinuationCallback
import app.security.crypto.decrypt
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import result.Result
import java.io.File
import java.io.InputStream

/** Glide's loader of an [EncryptedModel]: the local file read, or the URL's downloaded and decrypted. */
class EncryptedModelLoader : ModelLoader<EncryptedModel, InputStream> {
    /**
     * The cache key is the data class's equality, so the same url under a different address is
     * cached apart.
     */
    override fun buildLoadData(model: EncryptedModel, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

    override fun handles(model: EncryptedModel) = true

    class Fetcher(private val model: EncryptedModel) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        /**
         * runBlocking turns the suspending download into the synchronous call Glide's DataFetcher
         * expects. ContinuationCallback resumes the coroutine with a Result.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) = runBlocking {
            val file = File(model.url)
            // A remote URL is never an existing file, so it takes the network branch.
            val source = if (file.exists()) Result.Success(file.inputStream()) else suspendCancellableCoroutine<Result<InputStream>> {
                client.newCall(Request.Builder().url(model.url).build()).enqueue(ContinuationCallback(it))
            }
            // A local file is already plain (the sender's own, or a download DownloadManager2 decrypted).
            if (source is Result.Success) callback.onDataReady((if (file.exists()) source.data else decrypt(source.data, model.address)).also { stream = it })
            else callback.onLoadFailed((source as Result.Failure).exception as? Exception ?: Exception(source.exception))
        }

        override fun cleanup() { stream?.close() }
        override fun cancel() {}
        override fun getDataClass() = InputStream::class.java
        override fun getDataSource() = DataSource.REMOTE
    }

    class Factory : ModelLoaderFactory<EncryptedModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) = EncryptedModelLoader()
        override fun teardown() {}
    }

    companion object {
        /**
         * The client is created lazily on the first download and then shared by every fetcher.
         */
        private val client by lazy { OkHttpClient() }
    }
}
