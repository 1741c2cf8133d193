package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

class DisbandGroupCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long
) : suspend (CoroutineScope) -> Result<String> {
    /**
     * url may be null; it is forwarded unchanged along with gid to the repository.
     */
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        return viewModel.repository.disbandGroup(url, gid)
    }
}
