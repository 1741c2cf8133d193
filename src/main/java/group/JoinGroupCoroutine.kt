package group

import com.bravarex.chat.group.GroupViewModel
import kotlinx.coroutines.CoroutineScope

class JoinGroupCoroutine(
    private val viewModel: GroupViewModel,
    private val url: String?,
    private val gid: Long,
    private val inviterId: String?
) : suspend CoroutineScope.() -> Any? {
    /**
     * Returns the repository result untyped; url and inviterId may be null.
     */
    override suspend fun CoroutineScope.invoke(): Any? {
        return viewModel.repository.joinGroup(url, gid, inviterId)
    }
}
