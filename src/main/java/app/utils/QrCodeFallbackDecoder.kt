package app.utils

import android.graphics.BitmapFactory
import android.net.Uri
import com.bravarex.chat.ui.QRScanActivity

/**
 * The second pass over a picked image whose first decode found no code: the image read again at
 * half size (large photos), its text handed to the scan screen.
 */
object QrCodeFallbackDecoder {
    fun tryDecode(activity: QRScanActivity, uri: Uri): Boolean {
        val options = BitmapFactory.Options().apply { inSampleSize = 2 }
        val bitmap = runCatching {
            if (uri.scheme == "content") activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            else BitmapFactory.decodeFile(uri.path, options)
        }.getOrNull()
        val text = QrCodeDecoder.decodeQrCode(bitmap) ?: return false
        activity.onResult(text)
        return true
    }
}
