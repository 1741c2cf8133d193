/*
 * Runs a ContactViewModel repository lookup and reports plain success.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel
import request.RequestScope
import result.Result

/**
 * [ContactViewModel.getFriendList] 的请求进入该 block.
 */
internal class ContactFriendListRequestBlock(
    private val viewModel: ContactViewModel
) : (RequestScope) -> Unit {

    /**
     * The value returned by getRelativeUser(1) is discarded, so whenever the call returns
     * normally, the task yields Result.Success(Unit). No onError handler is registered.
     */
    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //获取好友列表
            viewModel.repository.getRelativeUser(1)

            //好友列表获取成功
            Result.Success(Unit)

        }

    }

}
