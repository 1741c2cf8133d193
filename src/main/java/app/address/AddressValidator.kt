/*
 * Checks a Base58Check-style address. It rejects lengths outside 26 to 35 and any character
 * outside the alphabet, then decodes the characters into one big integer. The integer's bytes are
 * right-aligned in a 25-byte buffer, and the address is valid only when the last 4 bytes equal the
 * first 4 bytes of a double SHA-256 over the first 21.
 */
package app.address

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val BASE58_ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

fun isValidAddress(address: String): Boolean {
    if (address.length < 26 || address.length > 35) return false // 地址长度一般在26到35之间

    var raw = BigInteger.ZERO
    for (char in address.toCharArray()) {
        val index = BASE58_ALPHABET.indexOf(char)
        if (index == -1) return false // 包含非法Base58字符
        // Each character is a base-58 digit, most significant first; for example "21" gives 1*58+0
        // = 58.
        raw = raw.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(index.toLong()))
    }

    // Base58地址最终解码长度应为25字节（1字节版本号 + 20字节哈希 + 4字节校验码）
    val decoded = ByteArray(25)
    val bytes = raw.toByteArray()

    // BigInteger.toByteArray()可能包含符号位，需要处理
    val start = if (bytes[0].toInt() == 0) 1 else 0
    val length = bytes.size - start
    if (length > decoded.size) return false
    // Right-aligning pads shorter values with leading zero bytes; for example, 24 significant
    // bytes land at offsets 1 to 24.
    System.arraycopy(bytes, start, decoded, 25 - length, length)

    val payload = decoded.copyOfRange(0, 21)
    val checksum = decoded.copyOfRange(21, 25)

    val hash1 = sha256(payload)
    val hash2 = sha256(hash1)

    // 比较校验码的前4个字节
    return hash2.copyOfRange(0, 4).contentEquals(checksum)
}

fun sha256(data: ByteArray): ByteArray {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(data)
        return digest.digest()
    } catch (e: NoSuchAlgorithmException) {
        // The checked exception is rethrown unchecked, so callers need no try block.
        throw IllegalStateException(e)
    }
}
