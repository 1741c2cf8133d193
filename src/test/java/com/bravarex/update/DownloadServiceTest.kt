/*
 * Serves a generated apk from a JDK HttpServer on a loopback port and drives DownloadService
 * through its binder, first with a wrong MD5 and then with the right one. Each run pumps the main
 * looper until the listener reports an error or a file, for up to ten seconds. The service is
 * created once and bound twice. Both runs target the same file, so the failed run must leave
 * nothing behind, and the second run has to download afresh rather than reuse a file.
 */
package com.bravarex.update

import android.content.Intent
import android.os.Looper
import app.address.MiscUtils
import app.update2.DownloadListener
import com.bravarex.update.service.DownloadService
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageInfo
import hex.HexUtils
import version.VersionInfo
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest

/**
 * DownloadService fetches the version's apk from a local server into the apk dir, reporting
 * progress and then the finished file to its listener.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @Test
    fun downloadsApkWithProgressAndChecksIt() {
        // 200,000 bytes cycling through 0 to 250 by it % 251, so byte 251 is 0 again and the
        // content is not uniform.
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        // Port 0 lets the system pick a free port, read back from server.address.port for the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            // The expected MD5 is the hex of the digest over exactly the served bytes.
            val md5 = HexUtils.toHexString(MessageDigest.getInstance("MD5").digest(apk))
            val url = "http://127.0.0.1:${server.address.port}/app.apk"
            // Version 2 and "2.0.0" match the target name app-2.0.0.apk and the version code 2
            // registered for it below.
            val info = VersionInfo(2, "2.0.0", url, listOf("fixes"), md5, apk.size.toLong(), false)
            val intent = Intent().putExtra("updateInfo", info)
            val service = Robolectric.buildService(DownloadService::class.java, intent).create().get()
            // The host's package manager reads the archive's version code.
            val target = File(MiscUtils.getApkDir(service), "app-2.0.0.apk")
            shadowOf(service.packageManager).setPackageArchiveInfo(target.path, PackageInfo().apply { versionCode = 2 })

            // A bad MD5: the download is an error and the file is not kept.
            val bad = Intent().putExtra("updateInfo", info.copy(md5 = "0123"))
            var badError: Throwable? = null
            (service.onBind(bad) as DownloadService.DownloadBinder).start(object : DownloadListener {
                override fun onStart() {}
                override fun onProgress(progress: Float) {}
                override fun onError(isFailed: Boolean, throwable: Throwable?) { badError = throwable }
                override fun onDownloaded(isCache: Boolean, result: File) {}
            })
            val badDeadline = System.currentTimeMillis() + 10_000
            while (badError == null && System.currentTimeMillis() < badDeadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertNotNull(badError)
            assertFalse(target.exists())

            val binder = service.onBind(intent) as DownloadService.DownloadBinder

            var started = false
            val progresses = mutableListOf<Float>()
            var downloaded: File? = null
            var cached: Boolean? = null
            var error: Throwable? = null
            binder.start(object : DownloadListener {
                override fun onStart() { started = true }
                override fun onProgress(progress: Float) { progresses.add(progress) }
                // A null throwable is replaced, so that any error still ends the loop below.
                override fun onError(isFailed: Boolean, throwable: Throwable?) { error = throwable ?: Exception() }
                override fun onDownloaded(isCache: Boolean, result: File) { cached = isCache; downloaded = result }
            })

            val deadline = System.currentTimeMillis() + 10_000
            while (downloaded == null && error == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            assertEquals(null, error)
            assertTrue(started)
            val file = downloaded
            assertNotNull(file)
            assertEquals(File(MiscUtils.getApkDir(service), "app-2.0.0.apk"), file)
            assertArrayEquals(apk, file!!.readBytes())
            // isCache false: the file was fetched, not taken from an earlier download.
            assertFalse(cached!!)
            assertTrue(progresses.size > 1)
            // Sorting leaves the list unchanged only if progress never went down; the last value
            // must be exactly 1.
            assertEquals(progresses.sorted(), progresses)
            assertEquals(1f, progresses.last(), 0f)
        } finally {
            server.stop(0)
        }
    }
}
