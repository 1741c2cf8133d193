/*
 * Turns a local image file into an image ChatMessage and sends it through the activity's view
 * model. The message carries a fresh message id, the current time, the activity's channel type,
 * the sender and recipient addresses (empty when null) and the image's pixel size.
 */
package com.bravarex.chat.conversation

import android.graphics.BitmapFactory
import message.MessageContent
import dtalk.biz.Biz
import app.chat.data.ChatMessage
import util.MsgIdUtils
import java.io.File

internal class SendImageFileLambda(private val activity: ChatActivity) : Function1<File, Unit> {
    override fun invoke(file: File) {
        // 获取图片大小
        val imagePath = file.absolutePath
        val options = BitmapFactory.Options()
        // Decode bounds only, so no bitmap is allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        // The order is height then width, and that order is kept in the image content.
        val imageSize = intArrayOf(options.outHeight, options.outWidth)
        val sender = activity.viewModel.address
        val msg = ChatMessage(
                0L,
                MsgIdUtils.newMsgId(),
                activity.channelType,
                sender ?: "",
                activity.address ?: "",
                System.currentTimeMillis(),
                0,
                Biz.MessageType.Image.number,
                MessageContent.MessageContentFactory.image(
                        null,
                        file.path,
                        intArrayOf(imageSize[0], imageSize[1])
                ),
                null,
                null
        )
        activity.viewModel.sendMessage(activity.url, msg)
    }
}
