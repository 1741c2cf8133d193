package app.scanner

import com.google.zxing.BarcodeFormat.*

/**
 * The scanner's decode format sets, which the QR decoder searches: product and industrial 1-D codes,
 * QR codes, Data Matrix, and Aztec/PDF417.
 */
object f_2 {
    @JvmField val c = setOf(UPC_A, UPC_E, EAN_13, EAN_8, RSS_14, RSS_EXPANDED)
    @JvmField val d = setOf(CODE_39, CODE_93, CODE_128, ITF, CODABAR)
    @JvmField val e = setOf(QR_CODE)
    @JvmField val f = setOf(DATA_MATRIX)
    @JvmField val g = setOf(AZTEC, PDF_417)
}
