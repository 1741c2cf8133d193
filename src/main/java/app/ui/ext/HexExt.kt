/*
 * Converts between byte arrays and lowercase hex strings in both directions.
 */
package app.ui.ext

import java.util.Locale

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

fun ByteArray.toHexString(): String {
    // Each byte takes two characters. Masking the high nibble with 0xf keeps negative bytes
    // correct, so -85 (0xAB) gives "ab".
    val hexChars = CharArray(size shl 1)
    var j = 0
    for (byte in this) {
        val v = byte.toInt()
        hexChars[j++] = HEX_DIGITS[v shr 4 and 0xf]
        hexChars[j++] = HEX_DIGITS[v and 0xf]
    }
    return String(hexChars)
}

fun String.hexToBytes(): ByteArray {
    var offset = 0
    var hex = this
    if (hex.startsWith("0x") || hex.startsWith("0X")) {
        hex = hex.substring(2, hex.length)
    }
    // An odd length gets a leading zero, so "0xabc" becomes "0abc" and yields the bytes 0x0A and
    // 0xBC. An empty string gives an empty array.
    var len = hex.length
    if (len % 2 != 0) {
        hex = "0$hex"
        len ++
    }
    val data = hex.toUpperCase(Locale.getDefault()).toCharArray()
    val out = ByteArray(len shr 1)
    while (offset < len) {
        out[offset shr 1] =
            ((hexDigitValue(data[offset]) shl 4) or (hexDigitValue(data[offset + 1]))).toByte()
        offset += 2
    }
    return out
}

/**
 * Expects uppercase input, which hexToBytes ensures. Any other character throws
 * IllegalArgumentException.
 */
private fun hexDigitValue(char: Char) = when (char) {
    in '0'..'9' -> char - '0'
    in 'A'..'F' -> char - 'A' + 10
    else -> throw IllegalArgumentException()
}
