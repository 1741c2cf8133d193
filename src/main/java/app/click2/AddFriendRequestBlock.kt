/*
 * Adds the user at address as a friend through the repository with remark and no second-list
 * entries. Only on success does it build a text ChatMessage from msgStr and send it to the first
 * server in that user's info. The add result is what the task returns. Errors go to the onError
 * handler, which posts Unit to liveData.
 */
package app.click2

import message.MessageContent
import app.chat.data.ChatMessage
import com.bravarex.chat.contact.AddFriendViewModel
import dtalk.biz.Biz.MessageType
import request.RequestScope
import result.Result

/**
 * [AddFriendViewModel.addFriend] 的请求进入该 block.
 */
internal class AddFriendRequestBlock(
    private val viewModel: AddFriendViewModel,
    private val address: String,
    private val remark: String,
    private val msgStr: String
) : (RequestScope) -> Unit {

    /**
     * The task and the error handler are both registered on the same scope, task first.
     */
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
            // A failed add is returned at once, so no message is built or sent for it.
            if (result !is Result.Success) {
                return@execute result
            }

            //信息文本
            val content = MessageContent.create(msgStr, MessageType.Text.number)

            //信息实体类
            val message = ChatMessage(
                logId = 0L,
                msgId = "",
                channelType = 0,
                from = viewModel.address ?: "",
                target = address,
                datetime = System.currentTimeMillis(),
                state = 0,
                msgType = MessageType.Text.number,
                msg = content,
                source = null,
                reference = null
            )

            //用户信息
            val userInfo = viewModel.manager.getUserInfo(address)

            //发送信息
            userInfo.servers.firstOrNull()?.let {
                // If the user lists no servers, firstOrNull gives null and nothing is sent, but
                // the successful add result is still returned.
                viewModel.messageSender.send(it.address, message)
            }

            //返回添加好友结果
            result

        }

        //错误处理
        scope.onError {
            // Only Unit is posted here, so observers learn that an error happened but not which
            // error.
            viewModel.liveData.setValue(Unit)
        }

    }

}
