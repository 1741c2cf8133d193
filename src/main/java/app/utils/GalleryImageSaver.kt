/*
 * Writes a bitmap as a JPEG into the shared Pictures collection, under a named subfolder, through
 * MediaStore and returns the inserted content Uri. When ResultUtils.isAndroidQ() holds, the row is
 * placed by relative path and marked pending while the bytes are written, then released. Otherwise
 * an absolute file path is recorded and the folder is created on disk before writing.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.file.ResultUtils.isAndroidQ
import app.file.ResultUtils
import java.io.File
import java.io.IOException

/**
 * 将图片保存到相册中，需要在保存后通知相册更新，即可显示
 */
object GalleryImageSaver {
    /**
     * 通知相册更新后此方法不需要自己创建Uri了，直接用自带的 insert 来返回一个 Uri
     * 这个不用担心 Uri 重名或者生成的不对了都系统会自己做
     * 下面用到的文件夹(folder) 也不用自己创建了 方法会自己做的
     * MediaStore里面还有个MediaColumns.DATE_TAKEN(拍摄日期) 这个也可以放进 ContentValues
     * MediaStore.Images.Media.EXTERNAL_CONTENT_URI 这个URI 问题不大android系统会自动识别的
     * @param context Context
     * @param bitmap Bitmap 图片
     * @param folder String 文件夹名
     * @return Uri? 返回
     */
    @SuppressLint("InlinedApi")
    fun saveBitmap(context: Context, bitmap: Bitmap?, folder: String): Uri? {
        // An empty folder or a missing bitmap returns null before any MediaStore row is created.
        if (folder.isEmpty() || bitmap == null) {
            return null
        }
        // The name is IMG_ followed by the current epoch milliseconds, so two saves in the same
        // millisecond share a display name.
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        // 图片目录
        val imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                "/" + folder
        val contentResolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        if (ResultUtils.isAndroidQ()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder)
            // IS_PENDING 1 keeps the item hidden from other apps until it is reset to 0 after
            // writing.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        } else {
            // The older path stores the absolute target, for example
            // Pictures/<folder>/IMG_<millis>.jpg under external storage, in the DATA column.
            values.put(MediaStore.Images.Media.DATA, "$imageDir/$fileName")
        }
        //insert
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // 保存数据
        if (uri != null) {
            try {
                if (!ResultUtils.isAndroidQ()) {
                    val file = File(imageDir)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
                val outStream = contentResolver.openOutputStream(uri)
                // use closes the stream even if compress throws. Quality 100 is the highest JPEG
                // setting.
                outStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    outStream?.flush()
                }
                // 通知相册更新
                if (ResultUtils.isAndroidQ()) {
                    // Clearing values first means the update only touches IS_PENDING and leaves
                    // the name and path unchanged.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(uri, values, null, null)
                }
            } catch (e: IOException) {
                // IOExceptions are printed and swallowed, and the inserted Uri is still returned.
                e.printStackTrace()
            }
        }
        // Null here means the insert itself produced no row.
        return uri
    }
}
