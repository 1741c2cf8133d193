package app.crypto

import model.ContactError

/** The public key a user published, which a one-to-one message is encrypted to. */
fun publicKeyOf(user: ContactError): String = user.publicKey
