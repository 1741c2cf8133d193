/*
 * Lazily builds SpongyCastle curve parameters for secp256k1 and registers the BouncyCastle
 * security provider when the object is first used.
 */
package app.security.crypto

import java.security.Security
import org.spongycastle.asn1.sec.SECNamedCurves
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.jce.spec.ECParameterSpec

object EllipticCurves {
    val curveSpec: ECParameterSpec by lazy {
        val spec = SECNamedCurves.getByName("secp256k1")
        ECParameterSpec(spec.curve, spec.g, spec.n, spec.h, spec.seed)
    }

    init {
        try {
            // A failure here is printed and swallowed, so curveSpec stays usable.
            Security.addProvider(BouncyCastleProvider())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
