package app.interceptor

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.chat.mute.ChatEventObserver
import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.security.crypto.decrypt
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import result.Result
import java.io.File
import java.io.InputStream

/**
 * Downloads and saves the chat's files.
 */
object DownloadManager2 {
    /** A download under way, keyed by its URL (the request's tag); ProgressResponseBody's listener posts its progress here. */
    class Task(val liveData: MutableLiveData<Result<DownloadFile>>)

    val tasks = ConcurrentHashMap<Any, Task>()

    private val client by lazy { OkHttpClient.Builder().addInterceptor(ResponseBodyInterceptor.INSTANCE).build() }

    fun isDownloading(url: String) = tasks.containsKey(url)

    /**
     * [message]'s file: its local copy when it has one, else downloaded from its URL into Downloads/[AppConfig.DOWNLOAD_DIR]
     * (progress, then the file, whose path the message keeps). The download starts at once.
     */
    fun download(message: ChatMessage): LiveData<Result<DownloadFile>> {
        message.msg.localPath?.takeIf { File(it).exists() }?.let { return MutableLiveData(Result.Success(DownloadFile(it))) }
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppConfig.DOWNLOAD_DIR)
        return fetch(message.msg.url.orEmpty(), File(dir, File(message.msg.fileName ?: message.msgId).name), MessageUtils.getTargetId(message)) { message.msg.localPath = it }
    }

    /** Where the saves' coroutines run: they publish on the main thread. */
    private val scope = MainScope()

    /**
     * [url]'s file, fetched into the app's cache (java.io.tmpdir); [toDownloads]: then copied into
     * Downloads/[AppConfig.DOWNLOAD_DIR] (LaunchingObserver mode 0); decrypted under [target]'s key when given.
     */
    fun download(url: String, toDownloads: Boolean, target: String? = null): LiveData<Result<DownloadFile>> {
        val name = url.substringAfterLast('/')
        val fetched = fetch(url, File(System.getProperty("java.io.tmpdir")!!, name), target) {}
        return if (!toDownloads) fetched else MediatorLiveData<Result<DownloadFile>>().apply {
            addSource(fetched, LaunchingObserver(scope, this, "${Environment.DIRECTORY_DOWNLOADS}/${AppConfig.DOWNLOAD_DIR}", name, 0))
        }
    }

    /** [message]'s file ([download]) copied into Pictures under its name (LaunchingObserver's folder mode). */
    fun downloadMessage(message: ChatMessage): LiveData<Result<DownloadFile>> = MediatorLiveData<Result<DownloadFile>>().apply {
        val name = File(message.msg.fileName ?: message.msg.url.orEmpty().substringAfterLast('/')).name
        addSource(download(message), LaunchingObserver(scope, this, Environment.DIRECTORY_PICTURES, name, 1))
    }

    /** The [pos]th message of [message]'s merged forward (under the enclosing chat's key), saved into Pictures as [downloadUrl] does. */
    fun downloadForward(message: ChatMessage, pos: Int) = downloadUrl(message.msg.forwardList[pos].content.url.orEmpty(), MessageUtils.getTargetId(message))

    /** [url]'s file fetched and copied into Pictures as chat_export_<time>.<its extension> (ChatEventObserver type 1). */
    fun downloadUrl(url: String, target: String? = null): LiveData<Result<DownloadFile>> =
        MediatorLiveData<Result<DownloadFile>>().apply { addSource(download(url, false, target), ChatEventObserver(scope, this, url)) }

    /**
     * [url] fetched into [file], decrypted under [target]'s chat key (app.security.crypto), one task per URL: progress,
     * then the file (and [done] with its path) or the failure.
     */
    private fun fetch(url: String, file: File, target: String?, done: (String) -> Unit): LiveData<Result<DownloadFile>> {
        tasks[url]?.let { return it.liveData }
        val task = Task(MutableLiveData()).also { tasks[url] = it }
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                client.newCall(Request.Builder().url(url).tag(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    file.parentFile!!.mkdirs()
                    file.outputStream().use { decrypt(response.body!!.byteStream(), target).copyTo(it) }
                }
                done(file.path)
                Result.Success(DownloadFile(file.path))
            } catch (e: Exception) {
                Result.Failure(e)
            }
            tasks.remove(url)
            // After the progress posted before it.
            withContext(Dispatchers.Main) { task.liveData.value = result }
        }
        return task.liveData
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
