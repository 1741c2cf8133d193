/*
 * Changes a group avatar in two steps: it uploads the file at path through the view model, then
 * sends the returned URL to the repository.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import exception.ApiException
import result.Result

class EditAvatarCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val path: String
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        val url = viewModel.uploadAvatar(gid, path, 1)
        // An empty URL is treated as a failed upload, so the repository is not called and a
        // Failure is returned instead.
        if (url.isEmpty()) {
            return Result.Failure(ApiException("upload fail"))
        }
        return viewModel.repository.editGroupAvatar(null, gid, url)
    }
}
