package group

import com.bravarex.chat.group.GroupViewModel
import exception.ApiException
import kotlinx.coroutines.CoroutineScope
import result.Result

class EditAvatarCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val path: String
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        val url = viewModel.uploadMedia(gid, path, 1)
        // An empty url counts as a failed upload; returning early keeps editAvatar from running
        // without an image.
        if (url.isEmpty()) {
            return Result.Failure(ApiException("upload fail"))
        }
        return viewModel.repository.editAvatar(null, gid, url)
    }
}
