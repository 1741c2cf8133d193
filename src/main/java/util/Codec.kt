package util

import hex.HexUtils

/** Keys and signatures as they travel in red-packet messages and claims: hex. */
object Codec {
    fun encode(bytes: ByteArray): String = HexUtils.toHexString(bytes)
    fun decode(text: String): ByteArray = HexUtils.decode(text)
}
