/*
 * Runs an owner change in the group repository as a no-argument suspend function and returns the
 * repository's Result unchanged.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import result.Result

class ChangeOwnerCoroutine(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    val address: String?
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        // A null address is sent as an empty string, so the repository always receives a non-null
        // value.
        return viewModel.repository.changeGroupOwner(null, gid, address.orEmpty())
    }
}
