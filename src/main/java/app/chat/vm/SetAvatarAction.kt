/*
 * Uploads the image at the path, saves the returned URL as the avatar profile field, and updates
 * the local info only if that save reports Success.
 */
package app.chat.vm

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.AccountViewModel
import result.Result

class SetAvatarAction(
    private val model: AccountViewModel,
    private val path: String,
) {
    suspend operator fun invoke(): Result<String> {
        val imageUrl = model.uploadAvatar(path = path, type = 1)
        // An empty URL is the only upload-failure signal here; it becomes a Failure and the
        // repository is never called.
        return if (imageUrl.isEmpty()) {
            Result.Failure(Exception("upload fail"))
        } else {
            model.repository.uploadFields(listOf(Field(name = "avatar", value = imageUrl)))
                // Written on the chain: the profile keeps it.
                .also { if (it is Result.Success) model.updateInfo { avatar = imageUrl } }
        }
    }
}
