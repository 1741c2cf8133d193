package com.bravarex.chat.core.glide

import android.graphics.Bitmap
import app.chat.data.ChatMessage
import app.security.crypto.encrypt
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import com.bumptech.glide.Glide
import kotlinx.coroutines.runBlocking
import message.MessageContent
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import oss.OssServer
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/** A chat picture kept encrypted under its chat's key (app.security.crypto) is shown decrypted: Glide loads the message through EncryptGlideModule's loaders. */
@RunWith(RobolectricTestRunner::class)
class EncryptedImageTest {
    @Test
    fun anEncryptedPictureIsShown() {
        val me = logIn()
        waitFor("the account") { me.current.value != null }
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val sealed = runBlocking { encrypt(png.inputStream(), me.address) }.readBytes()
        assertFalse(sealed.contentEquals(png))
        val oss = OssServer().start()
        try {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.png", sealed.toRequestBody()).build()
            val answer = OkHttpClient().newCall(Request.Builder().url(oss.url() + "/oss/upload").post(form).build()).execute()
            val url = JSONObject(answer.body!!.string()).getJSONObject("data").getString("url")
            val message = ChatMessage(1, "img-1", 0, me.address!!, me.address!!, 0, 0, 3, MessageContent().apply { this.url = url }, null, null)
            val shown = AtomicReference<Any>()
            thread { shown.set(runCatching { Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(message).submit().get() }.getOrElse { it }) }
            waitFor("the picture") { shown.get() != null }
            (shown.get() as? Throwable)?.let { throw it }
            shown.get() as Bitmap
            assertEquals(4 to 3, (shown.get() as Bitmap).width to (shown.get() as Bitmap).height)
        } finally {
            oss.shutdown()
        }
    }
}
