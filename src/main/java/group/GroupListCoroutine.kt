/*
 * Suspend function that ignores its CoroutineScope argument and fetches the group list from url
 * through the repository.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope

class GroupListCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.repository.getGroupList(url)
    }
}
