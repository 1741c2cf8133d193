/*
 * Removes one address through the repository's unBlockUser.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel
import request.RequestScope

/**
 * [ContactViewModel.unBlockUser] 的请求进入该 block.
 */
internal class ContactUnblockUserRequestBlock(
    private val viewModel: ContactViewModel,
    private val address: String
) : (RequestScope) -> Unit {

    /**
     * unBlockUser takes a list, so the single address is wrapped in a one-item list, and its
     * result becomes the task's result.
     */
    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //移除黑名单
            viewModel.repository.unBlockUser(listOf(address))
        }

        //错误处理
        scope.onError {
            // Only Unit is posted, so observers of unBlockResult cannot tell which error occurred.
            viewModel.unBlockResult.setValue(Unit)
        }

    }

}
