package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

class ChangeMuteTypeCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val muteType: Int
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        // The first argument is null here, whereas the removal and disband calls forward url.
        return viewModel.repository.changeMuteType(null, gid, muteType)
    }
}
