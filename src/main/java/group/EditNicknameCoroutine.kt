package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

class EditNicknameCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val name: String?
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        // A null name is sent as an empty string rather than rejected.
        return viewModel.repository.editNickname(null, gid, name ?: "")

    }
}
