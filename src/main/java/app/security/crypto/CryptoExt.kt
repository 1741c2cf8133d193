/*
 * Wraps streams and byte arrays in AES/CBC with PKCS7 padding, where every ciphertext is laid out
 * as a random 16-byte IV followed by the encrypted bytes. The stream helpers get their key from
 * contactKey, which reads settings and the contact manager from Koin. The byte and string helpers
 * instead hex-decode the passed address string itself as the key. With no address, the stream and
 * byte helpers hand back their input unchanged. The decrypt helpers also swallow failures and
 * return their input, while encryptBytes rethrows failures as IllegalStateException.
 */
package app.security.crypto

import android.util.Base64
import app.address.MiscUtils
import app.address.isValidAddress
import app.file.ResultUtils
import settings.AppSettings
import contact.ContactManager
import hex.HexUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import walletapi.Walletapi

/**
 * Consumes the first 16 bytes as the IV and then returns a CipherInputStream that decrypts the
 * rest lazily as the caller reads; with no address or no key, the stream comes back as is.
 */
suspend fun decrypt(inputStream: InputStream, address: String?): InputStream {
    if (address == null) return inputStream
    try {
        val aesKey = contactKey(address) ?: return inputStream
        val ivBytes = ByteArray(16)
        inputStream.read(ivBytes)

        val secretKeySpec = SecretKeySpec(aesKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
        // The IV has already been read off, so the wrapped stream starts at the first ciphertext
        // block.
        return CipherInputStream(inputStream, cipher)
    } catch (ignore: Exception) {
    }
    return inputStream
}

/**
 * 16 bytes matches the AES block size, which CBC needs for its IV.
 */
fun generateIv(): ByteArray {
    val r = SecureRandom()
    val ivBytes = ByteArray(16)
    r.nextBytes(ivBytes)
    return ivBytes
}

/**
 * Emits the plain IV first and then the cipher stream, which is the layout decrypt reads back;
 * encryption happens only as the SequenceInputStream is read.
 */
suspend fun encrypt(inputStream: InputStream, address: String?): InputStream {
    if (address == null) return inputStream
    val aesKey = contactKey(address) ?: return inputStream
    val secretKeySpec = SecretKeySpec(aesKey, "AES")

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    val ivBytes = generateIv()
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))

    return SequenceInputStream(ByteArrayInputStream(ivBytes), CipherInputStream(inputStream, cipher))
}

// A valid user address gets a DH session key, anything else is treated as a group and uses the group key
suspend fun contactKey(address: String): ByteArray? {
    // Both lookups are lazy and unsynchronized, so they resolve on first use inside the try below.
    val appSettings by MiscUtils.getKoin().inject<AppSettings>(mode = LazyThreadSafetyMode.NONE)
    val contactManager by MiscUtils.getKoin().inject<ContactManager>(mode = LazyThreadSafetyMode.NONE)

    try {
        return if (isValidAddress(address)) {
            val userInfo = contactManager.getUserInfo(address, true)
            val passwordBytes = appSettings.loginInfo.keyPair.privateKey
            val peerKey = userInfo.publicKey
            try {
                // Derives a shared key from our private key and the peer's public key. A failure
                // here is logged and yields null, which makes encrypt and decrypt pass data
                // through unencrypted.
                Walletapi.generateDHSessionKey(passwordBytes, peerKey)
            } catch (e: java.lang.Exception) {
                ResultUtils.logMessage("contactKey", e.message)
                null
            }
        } else {
            // The group key is stored as a hex string; with no key, contactKey returns null.
            val groupKey16 = contactManager.getGroupInfo(address).key ?: return null
            HexUtils.decode(groupKey16)
        }
    } catch (ignore: java.lang.Exception) {
        // Any other exception from the lookups also maps to a null key.
        return null
    }
}

/**
 * Expects Base64 (NO_WRAP) of IV plus ciphertext. Null or empty input gives "", and an empty
 * address returns the input unchanged.
 */
fun decryptString(str: String?, address: String?): String {
    if (str.isNullOrEmpty()) return ""
    if (address.isNullOrEmpty()) return str

    var decoded: String = str
    try {
        val dec = Base64.decode(str.toByteArray(StandardCharsets.US_ASCII), Base64.NO_WRAP)
        val iv = ByteArray(16)
        // Input shorter than 16 bytes makes this size negative, which throws and leaves the
        // original string as the result; a 24-byte decode leaves 8 bytes of data.
        val data = ByteArray(dec.size - 16)

        System.arraycopy(dec, 0, iv, 0, 16)
        System.arraycopy(dec, 16, data, 0, data.size)

        // Hex-decoding the address gives the key, so 32 hex characters make a 16-byte AES-128 key
        // and 64 make AES-256.
        val keySpec = SecretKeySpec(HexUtils.decode(address), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))

        decoded = String(cipher.doFinal(data), Charsets.UTF_8)
    } catch (ignore : Exception) {
    }

    // After any failure, this is still the original Base64 text.
    return decoded
}

/**
 * Uses the same IV-then-ciphertext layout as decryptString, but on raw bytes with no Base64 step,
 * and falls back to the input buffer on any failure.
 */
fun decryptBytes(buff: ByteArray, address: String?): ByteArray {
    if (address.isNullOrEmpty()) return buff

    var decoded = buff
    try {
        val iv = ByteArray(16)
        val data = ByteArray(buff.size - 16)

        System.arraycopy(buff, 0, iv, 0, 16)
        System.arraycopy(buff, 16, data, 0, data.size)

        val keySpec = SecretKeySpec(HexUtils.decode(address), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))

        decoded = cipher.doFinal(data)
    } catch (ignore : Exception) {
    }

    return decoded
}

fun encryptBytes(buff: ByteArray, address: String?): ByteArray {
    if (address.isNullOrEmpty()) return buff

    var encoded = buff
    try {
        val keySpec = SecretKeySpec(HexUtils.decode(address), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        val iv = generateIv()
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
        val doFinal = cipher.doFinal(buff)
        // PKCS7 pads to whole blocks, so a 20-byte input becomes 32 bytes of ciphertext and 48
        // bytes with the IV.
        encoded = iv + doFinal
    } catch (e : Exception) {
        throw IllegalStateException("Encryption failed", e)
    }

    return encoded
}
