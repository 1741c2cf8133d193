package app.util

/** Group keys are stored as hex: decodes one to its bytes. */
object KeyCodec {
    fun decode(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
