package hex

object HexUtils {
    /** Lower-case hex of [bytes], two digits a byte. */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
