package app.chat.target

import com.bravarex.chat.core.data.bean.KeyPair
import contract.ContractCommand
import java.io.Serializable
import walletapi.Walletapi

class SendMessageParams(
    funcName: String,
    mainAddress: String,
    subAddress: String?,
    price: Int,
    index: String,
    keyPair: KeyPair
) : ContractCommand() {

    init {

        setExecer("chat")

        setFuncName(funcName)

        // One timestamp is both signed and sent, so the two always match.
        val time = System.currentTimeMillis()

        // LinkedHashMap keeps insertion order for the map passed to signParams.
        val map = LinkedHashMap<String, Any>()
        map["mainAddress"] = mainAddress
        // When subAddress is null, targetAddress is left out of the signed map.
        if (subAddress != null) map["targetAddress"] = subAddress
        // price is signed under the key count, the same name as the Params field.
        map["count"] = price
        map["index"] = index
        map["time"] = time

        val sourceSign = signParams(map, keyPair.privateKey)

        val publicKey = keyPair.publicKey
        val signature = Signature(publicKey, sourceSign)

        // Params repeats the signed values so the same time and fields travel with the sign.
        val params = Params(
            mainAddress,
            subAddress,
            price,
            index,
            time,
            signature
        )

        setPayload(params)
    }

    data class Params(

        var mainAddress: String?,

        var targetAddress: String?,

        var count: Int,

        var index: String,

        var time: Long,

        var sign: Signature

    ) : Serializable

    data class Signature(

        var publicKey: String,

        var signature: String

    ) : Serializable

}

/**
 * The hex signature of [map] with [privateKey] (hex): "k=v" pairs in key order joined by '&', its SHA-256
 * signed by Walletapi.chatSign; empty when the key is not 64 hex characters or signing fails.
 * (AppUtils.signParams's rule, which this file and CoreServiceImpl.sign use alone of AppUtils.)
 */
fun signParams(map: Map<String, Any?>, privateKey: String): String {
    val query = map.keys.sorted().joinToString("&") { "$it=${map[it]}" }
    val digest = java.security.MessageDigest.getInstance("SHA-256").digest(query.toByteArray(Charsets.UTF_8))
    val signature = if (privateKey.length == 64) {
        try {
            Walletapi.chatSign(digest, Walletapi.hexTobyte(privateKey))
        } catch (e: Exception) {
            null
        }
    } else null
    return (signature ?: ByteArray(0)).joinToString("") { "%02x".format(it) }
}
