/*
 * Takes the image chosen in a media picker and tries to read a QR code from it, handing any text
 * found to the activity. Decoding runs inside the activity's lifecycle scope, with loading
 * switched on first and dismiss called at the end. Paths that ResultUtils judges to be URIs go to
 * the URI decoder. Other paths are opened as files and decoded from a bitmap. When neither yields
 * text, a fallback decoder gets the parsed URI, and a toast appears only if that also fails.
 */
package com.bravarex.chat.ui

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.file.ResultUtils
import app.ui.ext.ToastUtils
import app.utils.QrCodeDecoder
import app.utils.QrCodeFallbackDecoder
import com.bravarex.chat.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QRScanResultCallback(private val activity: QRScanActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.show(activity, R.string.chat_tips_img_not_exist)
            return
        }
        // Only the first selected item is used; any further selections are ignored.
        val media = result[0]
        if (media.path == null) {
            ToastUtils.show(activity, R.string.chat_tips_img_not_exist)
            return
        }
        activity.lifecycleScope.launch {
            activity.loading(true)
            val uri = Uri.parse(media.path)
            // File reading and bitmap decoding run on the IO dispatcher, off the main thread; a
            // null result means no QR text was found.
            val text = withContext(Dispatchers.IO) {
                // The path is read again inside this block; if it is null here, the result is null
                // text.
                val path = media.path ?: return@withContext null
                if (ResultUtils.isUriPath(path)) {
                    QrCodeDecoder.decodeQrFromUri(activity, Uri.parse(path))
                } else {
                    val stream = try {
                        FileInputStream(path)
                    } catch (e: IOException) {
                        // An unopenable file gives null text, which sends the image on to the
                        // fallback decoder below.
                        return@withContext null
                    }
                    // use closes the stream once the bitmap is decoded, even if decoding throws.
                    val bitmap = stream.use {
                        BitmapFactory.decodeStream(it)
                    }
                    QrCodeDecoder.decodeQrCode(bitmap)
                }
            }
            if (text != null) {
                activity.onResult(text)
            } else if (!QrCodeFallbackDecoder.tryDecode(activity, uri)) {
                // Neither decoder found a QR code in the image
                ToastUtils.show(activity, R.string.chat_tips_not_contain_qr_code)
            }
            // Reached after a decoded result, a fallback success or the toast alike.
            activity.dismiss()
        }
    }

    override fun onCancel() {
    }
}
