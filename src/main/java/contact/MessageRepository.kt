package contact

import android.content.Context
import app.address.MiscUtils
import app.chat.data.ChatMessage
import app.chat.target.ChatTarget
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import message.MessageContent
import prefs.AudioConstants
import prefs.DatabaseProvider

/** Messages as the app reads them: a received body decoded into its content, and stored history. */
object MessageRepository {
    /**
     * The content of a received message of type [type] from its encoded [body]; a forwarded item
     * ([isForwarding]) carries no nested forward.
     */
    fun parseContent(body: ByteString, context: Context, type: Biz.MessageType, isForwarding: Boolean): MessageContent {
        val c = MessageContent()
        when (type) {
            Biz.MessageType.System, Biz.MessageType.Text -> Msg.Text.parseFrom(body).let {
                c.content = it.content
                c.mentions = it.mentionsList
            }
            Biz.MessageType.Audio -> Msg.Audio.parseFrom(body).let { c.url = it.url; c.duration = it.duration }
            Biz.MessageType.Image -> Msg.Image.parseFrom(body).let { c.url = it.url; c.width = it.width; c.height = it.height }
            Biz.MessageType.Video -> Msg.Video.parseFrom(body).let {
                c.url = it.url; c.width = it.width; c.height = it.height; c.duration = it.duration
            }
            Biz.MessageType.File -> Msg.File.parseFrom(body).let {
                c.url = it.url; c.fileName = it.name; c.fileSize = it.size; c.fileMd5 = it.md5
            }
            Biz.MessageType.Notification -> c.type = Msg.Notification.parseFrom(body).type
            Biz.MessageType.Forward -> if (!isForwarding) c.forwardList = Msg.Forward.parseFrom(body).itemsList.map {
                val itemType = Biz.MessageType.forNumber(it.msgType) ?: Biz.MessageType.Text
                MessageContent.ForwardItem(it.msgId, it.senderId, it.msgType, parseContent(it.msg, context, itemType, true), it.timestamp)
            }
            Biz.MessageType.RTCCall -> c.rtcType = Msg.RTCCall.parseFrom(body).rtcType
            Biz.MessageType.Transfer -> Msg.Transfer.parseFrom(body).let {
                c.transferId = it.transferId; c.note = it.note; c.payer = it.payer; c.payee = it.payee; c.amount = it.amount; c.coinType = it.coinType
                c.chainName = it.chain; c.platform = it.platform; c.txHash = it.transferId
            }
            Biz.MessageType.RedPacket -> Msg.RedPacket.parseFrom(body).let {
                c.packetId = it.packetId; c.wish = it.wish; c.amount = it.amount; c.senderName = it.senderName
                c.packetType = it.packetType; c.token = it.token; c.signature = it.signature; c.expireTime = it.expireTime
                c.coinType = it.coinType
            }
            Biz.MessageType.ContactCard -> Msg.ContactCard.parseFrom(body).let {
                c.cardType = it.type; c.cardId = it.id; c.cardName = it.name; c.cardAvatar = it.avatar
                c.cardNickname = it.nickname; c.cardSign = it.sign; c.cardServer = it.server; c.cardInviter = it.inviter
            }
            else -> {}
        }
        return c
    }

    /** A page of the conversation with [target], older than [datetime], oldest first. */
    suspend fun getHistoryMessages(target: String, channelType: Int, datetime: Long, count: Int): List<ChatMessage> =
        DatabaseProvider.getDatabase().messageDao().getHistoryMessages(target, channelType, datetime, count).reversed()

    /** The file messages of [target]'s conversation whose file name holds [keywords], newest first. */
    suspend fun searchFiles(keywords: String, target: ChatTarget): MutableList<ChatMessage> =
        DatabaseProvider.getDatabase().messageDao().getMessagesOfType(target.targetId, target.channelType, Biz.MessageType.File.number)
            .filterTo(mutableListOf()) { it.msg.fileName?.contains(keywords, true) == true }.let { withSenders(it) }

    /** A page of [target]'s file messages older than [datetime]: the newest [AudioConstants.PAGE_SIZE], oldest first. */
    suspend fun getFiles(target: String, channelType: Int, datetime: Long) = withSenders(page(target, channelType, datetime, Biz.MessageType.File))

    /** Each file message with its sender (the file lists' uploader): the user, or in a group the member. */
    private suspend fun <T : List<ChatMessage>> withSenders(messages: T): T {
        val contacts = MiscUtils.getKoin().get<ContactManager>()
        return messages.onEach { it.contact = if (it.channelType == 0) contacts.getUserInfo(it.from) else contacts.getGroupUserInfoFast(it.target, it.from) }
    }

    /** A page of [target]'s pictures and videos, as [getFiles]. */
    suspend fun getMedia(target: String, channelType: Int, datetime: Long) =
        page(target, channelType, datetime, Biz.MessageType.Image, Biz.MessageType.Video)

    private suspend fun page(target: String, channelType: Int, datetime: Long, vararg types: Biz.MessageType) =
        types.flatMap { DatabaseProvider.getDatabase().messageDao().getMessagesOfType(target, channelType, it.number) }
            .filter { it.datetime < datetime }.sortedByDescending { it.datetime }.take(AudioConstants.PAGE_SIZE).reversed()
}
