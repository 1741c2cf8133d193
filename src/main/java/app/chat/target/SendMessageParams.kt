/*
 * Builds a signed chat contract command. The constructor sets the executor and function name,
 * signs the request fields with the key pair's private key, and stores those fields with the
 * public key and signature as the payload.
 */
package app.chat.target

import com.bravarex.chat.core.data.bean.KeyPair
import contract.ContractCommand
import java.io.Serializable
import netutils.AppUtils.signParams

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

        val time = System.currentTimeMillis()

        // Insertion order fixes the field order handed to signParams; subAddress is left out of
        // the signed map when null.
        val map = LinkedHashMap<String, Any>()
        map["mainAddress"] = mainAddress
        if (subAddress != null) map["targetAddress"] = subAddress
        map["count"] = price
        map["index"] = index
        map["time"] = time

        // The same time value goes into both the signed map and Params, so the two match.
        val sourceSign = signParams(map, keyPair.privateKey)

        val publicKey = keyPair.publicKey
        val signature = Signature(publicKey, sourceSign)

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
