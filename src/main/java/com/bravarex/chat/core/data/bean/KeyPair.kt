package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * An account's secp256k1 key pair as lowercase hex: the 33-byte compressed public key and the 32-byte
 * private key. Empty strings when no account is logged in.
 */
data class KeyPair(
    val publicKey: String,
    val privateKey: String
) : Serializable {
    /** Leaves the private key out, so the pair can be logged. */
    override fun toString(): String = "KeyPair(publicKey=$publicKey)"
}
