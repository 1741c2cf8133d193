/*
 * Changes the mute time for one address in group gid through the group repository.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel
import request.RequestScope

/**
 * 禁言
 */
internal class ContactMuteUserRequestBlock(
    private val viewModel: ContactViewModel,
    private val gid: Long,
    private val muteTime: Long,
    private val address: String
) : (RequestScope) -> Unit {

    /**
     * The result of changeMuteTime becomes the task's result. The first argument is passed as null
     * and the address is wrapped in a one-item list.
     */
    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //禁言用户
            viewModel.groupRepository.changeMuteTime(null, gid, muteTime, listOf(address))

        }

        //错误处理
        scope.onError {
            // The error value itself is forwarded, unlike blocks that post only Unit.
            viewModel.muteResult.value.setValue(it)
        }

    }

}
