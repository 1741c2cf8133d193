/*
 * Handles the picker result for the avatar editor. It checks the first picked item, creates an
 * empty JPEG entry in the shared pictures collection and stores that entry's Uri on the activity
 * as tempUri. It then starts cropping the picked image, with tempUri as the crop output.
 */
package com.bravarex.chat.ui

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFileProvider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import config.AppConfig
import app.file.ResultUtils
import photo.PhotoUtils
import app.ui.ext.ToastUtils
import java.io.File

/**
 * 选择头像图片后的回调
 */
class AvatarPickResultListener(private val activity: EditAvatarActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty list shows the not-exist toast and stops. When several items are picked,
        // only the first one is used.
        if (result.isNullOrEmpty()) {
            ToastUtils.show(activity, R.string.chat_tips_img_not_exist)
            return
        }
        val element = result[0]
        // A null path also shows the toast. The return inside let leaves onResult itself, not just
        // the lambda.
        element.path ?: let {
            ToastUtils.show(activity, R.string.chat_tips_img_not_exist)
            return
        }
        // 在相册目录中创建临时图片,保存其 Uri
        val folder = AppConfig.imageDir
        // The millisecond timestamp makes each name unique per call; for example, time 1234 gives
        // temp_1234.jpeg.
        val fileName = "temp_${System.currentTimeMillis()}.jpeg"
        val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + folder
        val contentResolver = activity.contentResolver
        val values = ContentValues()
        values.put("_display_name", fileName)
        values.put("mime_type", "image/jpeg")
        // From Android Q on, MediaStore places the file by relative_path. Older versions take an
        // absolute _data path, so the folder is created first below.
        if (ResultUtils.isAndroidQ()) {
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + folder)
        } else {
            values.put("_data", "$dirPath/$fileName")
        }
        if (!ResultUtils.isAndroidQ()) {
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        // insert returns the new row's Uri, or null if the insert fails; either value is passed to
        // the crop as its output.
        activity.tempUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // A content Uri string is parsed as it is, while a plain file path is turned into a Uri
        // through the app's FileProvider authority.
        if (ResultUtils.isUriPath(element.path)) {
            PhotoUtils.startCrop(activity, Uri.parse(element.path), activity.tempUri)
        } else {
            PhotoUtils.startCrop(
                activity,
                ResultUtils.fileToUri(
                    File(element.path),
                    activity,
                    BizFileProvider.getAuthority(activity)
                ),
                activity.tempUri
            )
        }
    }

    /**
     * Cancelling does nothing, so tempUri keeps its earlier value.
     */
    override fun onCancel() {

    }
}
