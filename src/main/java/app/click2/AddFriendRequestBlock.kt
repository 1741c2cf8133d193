package app.click2

import bean.MessageContent
import app.chat.data.ChatMessage
import com.bravarex.chat.contact.AddFriendViewModel
import dtalk.biz.Biz.MessageType
import request.RequestScope
import result.Result
import app.address.FormatUtils

/**
 * [AddFriendViewModel.addFriend] 的请求进入该 block.
 */
private class AddFriendRequestBlock(
    private val viewModel: AddFriendViewModel,
    private val address: String,
    private val remark: String,
    private val msgStr: String
) : (RequestScope) -> Unit {

    override fun invoke(scope: RequestScope) {

        //协程调用，在协程中执行任务
        scope.execute {

            //添加好友
            val result = viewModel.repository.addFriends(
                //用户地址
                listOf(address),
                emptyList(),
                //备注
                remark
            )
            // A failed add returns early, so no greeting message is built or sent.
            if (result !is Result.Success) {
                return@execute result
            }

            //信息文本
            val content = MessageContent.createText(msgStr, null)

            //信息实体类
            val message = ChatMessage(
                id = 0L,
                mid = FormatUtils.newMessageId(),
                duplicate = 0,
                address = viewModel.accountId ?: "",
                friend = address,
                time = System.currentTimeMillis(),
                statu = 0,
                type = MessageType.Text.toValue(),
                content = content,
                errorMessage = null,
                readCount = null
            )

            //用户信息
            val userInfo = viewModel.manager.getUserInfo(address)

            //发送信息
            userInfo.servers.firstOrNull()?.let {
                // Only the user's first server is used. With no servers the message is skipped,
                // but the add still reports success.
                viewModel.messageSender.send(it.id, message)
            }

            //返回添加好友结果
            result

        }

        //错误处理
        scope.onError {
            // Any failure publishes Unit rather than the error, so observers cannot tell which
            // step failed.
            viewModel.liveData.value.setValue(Unit)
        }

    }

}
