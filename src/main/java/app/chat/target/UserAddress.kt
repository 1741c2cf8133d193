/*
 * Gson-mapped pairing of a main and a friend address with a creation time. Alternate names let
 * either JSON key fill each field.
 */
package app.chat.target

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAddress(
    val mainAddress: String,
    @SerializedName(value = "friendAddress", alternate = ["targetAddress"])
    val friendAddress: String,
    val createTime: Long
) : Serializable {

    data class Wrapper(
        @SerializedName(value = "friends", alternate = ["list"])
        val friends: List<UserAddress>
    ) : Serializable
}
