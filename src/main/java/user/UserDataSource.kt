package user

import app.chat.target.SendMessageParams
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import result.Result

/** The account's user record on the chain: read a user's, write the account's server groups or fields. */
interface UserDataSource {
    suspend fun getUserInfo(address: String, publicKey: String, params: SendMessageParams): Result<UserInfo>

    suspend fun uploadServerGroups(list: List<ServerGroupInfo>): Result<String>

    suspend fun uploadFields(list: List<Field>): Result<String>
}
