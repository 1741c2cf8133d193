package loader

/** An encrypted file to show: a local path or a URL, decrypted under the key of [address] (app.security.crypto). */
data class EncryptedModel(val url: String, val address: String?)
