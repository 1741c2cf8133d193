/*
 * Handles an Android ACTION_SEND share by turning shared text, or a shared content stream, into a
 * pre-send message and opening the contact selection screen with it. A shared stream first gets a
 * display name from the content resolver. It is then copied into app storage on the IO dispatcher
 * and wrapped as an image, video or file message according to the intent's MIME type prefix. The
 * built message is kept in `param`, and navigation happens only if it was set. Every path shows a
 * loading state and ends by closing the activity after a one-second delay.
 */
package com.bravarex.chat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import target.PreSendData as PreSendParam
import app.address.FileSizeFormatter
import app.file.FileInfo
import app.file.ResultUtils
import message.MessageContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySystemShareBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.ext.ToastUtils

//系统分享
@Route(path = "/main/system_share")
class SystemShareActivity : BizActivity() {

    private val binding by init { ActivitySystemShareBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    /**
     * Stays null whenever the share cannot become a message (empty text, failed copy, zero-length
     * or unreadable file), and then the contact selection step is skipped.
     */
    private var param: PreSendParam? = null

    @SuppressLint("MissingPermission")
    override fun initView() {
        // The block waits until the activity is resumed, and its finally always closes the screen,
        // so each launch handles exactly one share.
        lifecycleScope.launchWhenResumed {
            try {
                loading(true)
                // Intents that are not ACTION_SEND or carry no MIME type do nothing here and fall
                // straight through to the finally, which closes the screen without a toast.
                if (Intent.ACTION_SEND == intent.action && intent.type != null) {
                    val stream = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    // A share without EXTRA_STREAM is treated as plain text.
                    if (stream == null) {
                        //发送文本
                        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                        if (text.isNullOrEmpty()) {
                            ToastUtils.show(this@SystemShareActivity, R.string.biz_tips_shared_fail)
                        } else {
                            param = PreSendParam(
                                1,
                                MessageContent.createText(text, null)
                            )
                        }
                    } else {
                        //发送文件内容
                        //文件名
                        var fileName = System.currentTimeMillis().toString()
                        try {
                            // From Android Q on, only the DISPLAY_NAME of the first row is taken
                            // as the name.
                            if (ResultUtils.isAndroidQ()) {

                                contentResolver.query(
                                    stream,
                                    arrayOf(
                                        MediaStore.MediaColumns.DISPLAY_NAME,
                                        MediaStore.MediaColumns.MIME_TYPE
                                    ),
                                    null,
                                    null,
                                    null
                                )
                                    ?.use {
                                        if (it.moveToFirst()) {
                                            val displayName = it.getString(
                                                it.getColumnIndexOrThrow(
                                                    MediaStore.MediaColumns.DISPLAY_NAME
                                                )
                                            )
                                            fileName = displayName
                                        }
                                    }

                            } else {
                                // Before Q, the DATA column holds a path, and only its last
                                // segment is kept, e.g. "/storage/emulated/0/DCIM/a.jpg" becomes
                                // "a.jpg".
                                contentResolver.query(
                                    stream,
                                    arrayOf(MediaStore.MediaColumns.DATA),
                                    null,
                                    null,
                                    null
                                )
                                    ?.use {
                                        if (it.moveToFirst()) {
                                            fileName = it.getString(
                                                it.getColumnIndexOrThrow(
                                                    MediaStore.MediaColumns.DATA
                                                )
                                            )
                                            fileName = fileName.split("/").lastOrNull() ?: ""
                                        }
                                    }
                            }

                        } catch (e: Exception) {
                            // Lookup errors are logged and swallowed, so the copy still runs with
                            // whatever name was set before the failure.
                            ResultUtils.logError(
                                CoroutineScope::class.java.name,
                                e.message
                            )
                        }
                        // Example: type "image/jpeg" with name "a.jpg" gives ("Pictures",
                        // "IMG_<millis>_share.jpg"), while "application/pdf" keeps the looked-up
                        // name under the documents directory.
                        val data = getFileStorePath(intent.type ?: "", fileName)
                        val file =
                            withContext(Dispatchers.IO) {
                                copyFile(data.first, data.second, stream)
                            }
                        // Null only when copyFile caught an exception while opening or writing.
                        if (file == null) {
                            ToastUtils.show(this@SystemShareActivity, R.string.biz_tips_resource_fail)
                        } else {
                            //发送资源
                            // 根据类型构造对应消息体
                            when {
                                // The `!!` holds because the branch above already checked that the
                                // type is non-null.
                                intent.type!!.startsWith("image/") -> {
                                    val option = BitmapFactory.Options()
                                    // With inJustDecodeBounds, decoding only fills outWidth and
                                    // outHeight and allocates no pixels; it reads the original URI
                                    // rather than the copy.
                                    option.inJustDecodeBounds = true
                                    contentResolver.openFileDescriptor(stream, "r")
                                        ?.use {
                                            BitmapFactory.decodeFileDescriptor(
                                                it.fileDescriptor,
                                                null,
                                                option
                                            )
                                        }
                                    // Height comes first, then width.
                                    val wh = intArrayOf(option.outHeight, option.outWidth)
                                    param = PreSendParam(
                                        3,
                                        MessageContent.createImage(null, file.path, wh)
                                    )
                                }
                                intent.type!!.startsWith("video/") -> {
                                    // Both video queries read the copied file, not the shared URI.
                                    val duration = FileSizeFormatter.getVideoDuration(
                                        this@SystemShareActivity, file.path
                                    )
                                    val size = FileSizeFormatter.getVideoSize(
                                        this@SystemShareActivity, file.path
                                    )
                                    param = PreSendParam(
                                        4,
                                        MessageContent.createVideo(
                                            null,
                                            file.path,
                                            size,
                                            (duration / 1000).toInt()
                                        )
                                    )
                                }
                                else -> {
                                    val fileData =
                                        FileInfo.getFileInfo(this@SystemShareActivity, file.path)
                                    // A null result means no file info could be read for the copy,
                                    // and it is reported with the same toast as a failed copy.
                                    if (fileData != null) {
                                        val length = fileData.getLong(MediaStore.Files.FileColumns.SIZE)
                                        // Zero-length files get their own toast and leave `param`
                                        // null.
                                        if (length == 0L) {
                                            ToastUtils.show(this@SystemShareActivity,
                                                R.string.biz_tips_send_empty_file_error
                                            )
                                        } else {
                                            // Falls back to an empty name when the info has no
                                            // display name.
                                            val name = fileData.getString(
                                                MediaStore.Files.FileColumns.DISPLAY_NAME
                                            )
                                                ?: ""
                                            param = PreSendParam(
                                                5,
                                                MessageContent.createFile(
                                                    null,
                                                    file.path,
                                                    name!!,
                                                    length,
                                                    FileInfo.computeMd5(this@SystemShareActivity, file.path)
                                                )
                                            )
                                        }
                                    } else {
                                        ToastUtils.show(this@SystemShareActivity, R.string.biz_tips_resource_fail)
                                    }
                                }
                            }
                        }
                    }

                    // The message is passed under the key "preSend", and navigation starts before
                    // the finally closes this screen.
                    param?.let {
                        ARouter.getInstance().build("/main/contact_select")
                            .withSerializable("preSend", it)
                            .navigation(this@SystemShareActivity)
                    }
                }
            } catch (e: Exception) {
                // Any exception escaping the steps above, including from decoding or the video
                // helpers, ends in the generic share-failed toast.
                e.printStackTrace()
                ToastUtils.show(this@SystemShareActivity, R.string.biz_tips_shared_fail)
            } finally {
                // Runs on success, early exit and failure alike: it waits one second, then hides
                // the loading state started by loading(true) and finishes the activity.
                delay(1000)
                dismiss()
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun setEvent() {
    }


    //return = format目录 and file name
    private fun getFileStorePath(mimeType: String, fileName: String?): Pair<String, String> {
        return when {
            mimeType.startsWith("image/") -> Environment.DIRECTORY_PICTURES to
                    "IMG_" + System.currentTimeMillis() + "_share." + (fileName?.split(".")?.lastOrNull() ?: "")
            mimeType.startsWith("video/") -> "Video" to
                    "VID_" + System.currentTimeMillis() + "_share." + (fileName?.split(".")?.lastOrNull() ?: "")
            else -> Environment.DIRECTORY_DOCUMENTS to fileName.toString()
        }
    }

    private fun copyFile(format: String, fileName: String, srcUri: Uri): File? {
        // Uses the app-specific external directory for this format, or a same-named folder under
        // internal filesDir when external storage gives no directory.
        var dir = getExternalFilesDir(format)
        if (dir == null) {
            dir = File(filesDir, format)
        }
        // Creates any missing parent folders so the output stream can be opened.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // only the last path segment is used so a shared name cannot leave the target directory
        val file = File(dir.absolutePath + File.separator + File(fileName).name)
        // Any failure while opening the source or writing returns null. An existing file with the
        // same name is truncated and overwritten, because outputStream opens without append.
        return try {
            contentResolver.openInputStream(srcUri)?.use { input ->
                file.outputStream().buffered().use { output ->
                    input.copyTo(output)
                    // Flushes the buffered stream before `use` closes it, so all copied bytes
                    // reach the file.
                    output.flush()
                }
            }
            file
        } catch (e: Exception) {
            null
        }
    }
}
