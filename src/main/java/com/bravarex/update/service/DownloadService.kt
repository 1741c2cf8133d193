package com.bravarex.update.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.address.MiscUtils
import app.update2.DownloadListener
import app.update2.UpdateInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads the update's apk into the app's apk dir (MiscUtils.getApkDir) while it is bound.
 * The intent's "updateInfo" extra names the version. Listeners are called on the main thread.
 */
class DownloadService : Service() {

    inner class DownloadBinder : Binder() {
        /**
         * Adds [listener] and starts the download unless one is running. An apk that is already
         * downloaded and checked (MiscUtils.isApkReady) is reported at once as a cached result.
         */
        fun start(listener: DownloadListener) {
            val info = updateInfo ?: return listener.onError(true, IllegalStateException("no updateInfo"))
            if (MiscUtils.isApkReady(this@DownloadService, info)) {
                listener.onDownloaded(true, File(MiscUtils.getApkDir(this@DownloadService), MiscUtils.getApkFileName(info)))
                return
            }
            listeners.add(listener)
            if (call == null) download(info)
        }
    }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<DownloadListener>()
    private var updateInfo: UpdateInfo? = null
    private var call: Call? = null

    override fun onBind(intent: Intent): IBinder {
        updateInfo = intent.getSerializableExtra("updateInfo") as UpdateInfo?
        return DownloadBinder()
    }

    override fun onDestroy() {
        call?.cancel()
        super.onDestroy()
    }

    private fun download(info: UpdateInfo) {
        listeners.forEach { it.onStart() }
        val dir = MiscUtils.getApkDir(this)
        val target = File(dir, MiscUtils.getApkFileName(info))
        // Written beside the target and renamed at the end, so a broken download is never taken
        // for the apk.
        val temp = File(dir, target.name + ".tmp")
        val newCall = client.newCall(Request.Builder().url(info.downloadUrl).build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(e, null)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val body = it.body!!
                        // Without a Content-Length the size the version check gave is used.
                        val total = body.contentLength().takeIf { length -> length > 0 } ?: info.fileSize
                        dir.mkdirs()
                        var done = 0L
                        var lastPercent = -1
                        body.byteStream().use { input ->
                            temp.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    // Reported once per whole percent; with no size known, not at all.
                                    val percent = if (total > 0) (done * 100 / total).toInt() else lastPercent
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        val progress = (done.toFloat() / total).coerceAtMost(1f)
                                        mainHandler.post { listeners.forEach { l -> l.onProgress(progress) } }
                                    }
                                }
                            }
                        }
                    }
                    if (!temp.renameTo(target)) throw IOException("cannot write $target")
                    // The downloaded apk must carry the version code and MD5 the check gave.
                    if (!MiscUtils.isApkReady(this@DownloadService, info)) {
                        target.delete()
                        throw IOException("apk check failed")
                    }
                    finish(null, target)
                } catch (e: Exception) {
                    temp.delete()
                    finish(e, null)
                }
            }
        })
    }

    private fun finish(error: Throwable?, file: File?) {
        mainHandler.post {
            call = null
            val done = listeners.toList()
            listeners.clear()
            if (file != null) done.forEach { it.onDownloaded(false, file) }
            else done.forEach { it.onError(true, error) }
        }
    }
}
