/*
 * Registers a request that runs ExitGroupCoroutine for url and gid inside a new coroutineScope,
 * and on success writes whatever it returns into quitResult.
 */
package group

import com.bravarex.chat.group.GroupViewModel
import request.RequestScope

class GroupInfoRequestLambda(
    private val viewModel: GroupViewModel,
    private val url: String,
    private val gid: Long,
) : Function1<RequestScope, Unit> {

    override fun invoke(scope: RequestScope) {
        scope.onRequest {
            kotlinx.coroutines.coroutineScope(ExitGroupCoroutine(viewModel, url, gid))
        }
        scope.onSuccess<Any?> {
            viewModel.quitResult.value = it
        }
    }
}
