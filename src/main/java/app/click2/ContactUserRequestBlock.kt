/*
 * Queries a friend user by address through the repository and routes errors to user.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel
import request.RequestScope

/**
 * [ContactViewModel.getUser] 的请求进入该 block.
 */
internal class ContactUserRequestBlock(
    private val viewModel: ContactViewModel,
    private val address: String
) : (RequestScope) -> Unit {

    /**
     * The result of getFriendUser becomes the task's result.
     */
    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //查询好友用户
            viewModel.repository.getFriendUser(address, 0, true)

        }

        //错误处理
        scope.onError {
            // The error value itself is set on user, so user carries the failure as well.
            viewModel.user.setValue(it)
        }

    }

}
