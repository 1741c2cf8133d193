/*
 * Uploads bytes to an OssServer and hands MessageSubscription a message carrying the returned URL.
 * It then waits for the app's subscription to write those same bytes into the downloads folder,
 * under the message's id.
 */
package com.bravarex.chat.app

import app.chat.data.ChatMessage
import app.message2.MessageSubscription
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import message.MessageContent
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import oss.OssServer
import android.os.Environment
import config.AppConfig
import java.io.File

/** The app's start subscribes to arriving messages (inject.SubscribeMessageCoroutine): an image is fetched at once. */
@RunWith(RobolectricTestRunner::class)
class IncomingMediaTest {
    @Test
    fun anArrivingImageIsFetched() {
        val oss = OssServer().start()
        try {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", "picture".toByteArray().toRequestBody()).build()
            val answer = OkHttpClient().newCall(Request.Builder().url(oss.url() + "/oss/upload").post(form).build()).execute()
            // The upload's JSON answer carries the stored file's URL under data.url, and the
            // message built below points at it.
            val url = JSONObject(answer.body!!.string()).getJSONObject("data").getString("url")
            // Adding the message before the app's start has registered a channel would leave it
            // with no channel to go through.
            waitFor("the subscription") { MessageSubscription.messageChannels.isNotEmpty() }
            val image = ChatMessage(1, "img-1", 0, "someone", "me", 0, 0, 3, MessageContent().apply { this.url = url }, null, null)
            image.notify = false
            runBlocking { MessageSubscription.addMessage(image) }
            @Suppress("DEPRECATION")
            val file = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppConfig.DOWNLOAD_DIR), "img-1")
            waitFor("the image fetched") { file.exists() && file.readText() == "picture" }
        } finally {
            oss.shutdown()
        }
    }
}
