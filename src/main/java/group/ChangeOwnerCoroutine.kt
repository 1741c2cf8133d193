package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope
import result.Result

/**
 * address may be null and is forwarded unchanged; the first argument is always null.
 */
class ChangeOwnerCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    val address: String?
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(p1: CoroutineScope): Result<String> {
        return viewModel.repository.changeOwner(null, gid, address)
    }
}
