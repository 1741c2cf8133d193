/*
 * Does the same as the ContactViewModel block list block, but against ContactListViewModel's
 * repository.
 */
package app.click2

import com.bravarex.chat.contact.ContactListViewModel
import request.RequestScope
import result.Result

/**
 * [ContactListViewModel.getBlockList] 的请求进入该 block.
 */
internal class ContactListBlockListRequestBlock(
    private val viewModel: ContactListViewModel
) : (RequestScope) -> Unit {

    /**
     * The value returned by getRelativeUser(2) is discarded, so the task yields
     * Result.Success(Unit) whenever the call returns normally.
     */
    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //获取黑名单用户列表
            viewModel.repository.getRelativeUser(2)

            //黑名单用户列表获取成功
            Result.Success(Unit)
        }

    }

}
