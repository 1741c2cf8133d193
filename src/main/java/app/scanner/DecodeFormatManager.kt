package app.scanner

import com.google.zxing.BarcodeFormat.*

/**
 * The scanner's decode format sets, which the QR decoder searches: product and industrial 1-D codes,
 * QR codes, Data Matrix, and Aztec/PDF417.
 */
object DecodeFormatManager {
    @JvmField val PRODUCT_FORMATS = setOf(UPC_A, UPC_E, EAN_13, EAN_8, RSS_14, RSS_EXPANDED)
    @JvmField val INDUSTRIAL_FORMATS = setOf(CODE_39, CODE_93, CODE_128, ITF, CODABAR)
    @JvmField val QR_CODE_FORMATS = setOf(QR_CODE)
    @JvmField val DATA_MATRIX_FORMATS = setOf(DATA_MATRIX)
    @JvmField val AZTEC_PDF417_FORMATS = setOf(AZTEC, PDF_417)
}
