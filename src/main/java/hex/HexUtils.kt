package hex

object HexUtils {
    /** Lower-case hex of [bytes], two digits a byte. */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** The bytes of [hex], two digits a byte. */
    @JvmStatic
    fun decode(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
