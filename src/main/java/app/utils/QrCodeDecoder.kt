/*
 * Decodes barcodes and QR codes from an image given as a content URI or a bitmap, returning the
 * decoded text or null. The bitmap's pixels are wrapped as a ZXing RGB luminance source. One
 * MultiFormatReader with fixed hints is then tried up to three ways in order: hybrid binarization,
 * hybrid on the inverted image for light-on-dark codes, and global-histogram binarization. The
 * first success wins.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import log.AppLog
import app.scanner.DecodeFormatManager
import java.util.EnumMap
import java.util.Vector

object QrCodeDecoder {
fun decodeQrFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    var bitmap: Bitmap? = null
    // An unopenable URI or an undecodable image leaves the bitmap null, which yields null. The
    // stream is closed by use.
    context.contentResolver.openInputStream(uri)?.use { bitmap = BitmapFactory.decodeStream(it) }
    return decodeQrCode(bitmap)
}

fun decodeQrCode(bitmap: Bitmap?): String? {
    if (bitmap == null) {
        return null
    }
    // Limits decoding to the union of the five format groups, assumes UTF-8 text and asks for the
    // slower, more thorough search.
    val hints: MutableMap<DecodeHintType, Any> = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
    val vector: Vector<BarcodeFormat> = Vector<BarcodeFormat>()
    vector.addAll(DecodeFormatManager.PRODUCT_FORMATS)
    vector.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS)
    vector.addAll(DecodeFormatManager.QR_CODE_FORMATS)
    vector.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS)
    vector.addAll(DecodeFormatManager.AZTEC_PDF417_FORMATS)
    hints[DecodeHintType.CHARACTER_SET] = "utf-8"
    hints[DecodeHintType.TRY_HARDER] = java.lang.Boolean.TRUE
    hints[DecodeHintType.POSSIBLE_FORMATS] = vector
    val reader: MultiFormatReader
    val lRGBSource: RGBLuminanceSource
    try {
        reader = MultiFormatReader()
        reader.setHints(hints)
        val width = bitmap.width
        val height = bitmap.height
        // One int per pixel; a 1000×1000 image needs 1,000,000 ints, about 4 MB.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        lRGBSource = RGBLuminanceSource(width, height, pixels)
    } catch (e: Exception) {
        AppLog.d(e.message)
        return null
    }
    var result: Result? = null
    var failed = true
    if (failed) {
        try {
            // decodeWithState keeps the hints set above, whereas a plain decode call would reset
            // them.
            result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(lRGBSource)))
            failed = false
        } catch (e: Exception) {
        }
    }
    if (failed) {
        try {
            result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(InvertedLuminanceSource(lRGBSource))))
            failed = false
        } catch (e: Exception) {
        }
    }
    if (failed) {
        try {
            result = reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(lRGBSource)))
        } catch (e: Exception) {
        }
    }
    try {
        // Clears any per-decode state held by the reader's sub-readers.
        reader.reset()
    } catch (e: Exception) {
        AppLog.d(e.message)
    }
    return result?.text
}
}
