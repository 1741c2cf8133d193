/*
 * Holds one shared formatter with up to ten decimals and trailing zeros dropped.
 */
package app.file

import java.text.DecimalFormat

object NumberFormats {

    @JvmField
    val decimalFormat = DecimalFormat("#0.##########")
}
