package app.chat.vm

import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.vm.AccountViewModel

class SetAvatarAction(
    private val model: AccountViewModel,
    private val path: String,
) {
    suspend operator fun invoke(): Result {
        val imageUrl = model.uploadAvatar(path = path, type = 1)
        // An empty URL counts as a failed upload, so no avatar field is written.
        return if (imageUrl.isEmpty()) {
            Result.Failure(ErrorException("upload fail"))
        } else {
            // The avatar is saved as a single public field of type 1.
            model.repository.uploadFields(
                request = listOf(
                    Field(
                        key = "avatar",
                        value = imageUrl,
                        type = 1,
                        privacy = "public"
                    )
                )
            )
        }
    }
}
