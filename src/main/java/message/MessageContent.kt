package message

import java.io.Serializable

/**
 * The body of a chat message, stored as JSON in chat_message's `msg` and recent_session's
 * `msg_msg` columns by MessageConverter. Only the fields the data layer reads and writes are here.
 */
class MessageContent : Serializable {
    /** Inner type of a notification or system body. */
    var type: Int = 0

    /** Text of a text, system or notification message. */
    var content: String? = null

    var fileName: String? = null

    /** 1 for an audio call, other values for video. */
    var rtcType: Int = 0

    /** Kind of contact card (1, 2 or 3). */
    var cardType: Int = 0

    /** Id of the red packet a red-packet message carries. */
    var packetId: String? = null

    /** Transfer state, "0" until the transaction is confirmed. */
    var state: String? = null

    /** Addresses @-mentioned in a text message; "ALL" mentions everyone. */
    var mentions: List<String>? = null

    // Media, file, card, red packet and transfer fields, as the encoder and parseContent name them.
    var url: String? = null
    val fileUrl: String? get() = url
    /** Where the file was downloaded to on this device. */
    var localPath: String? = null
    var duration: Int = 0
    var width: Int = 0
    var height: Int = 0
    var fileSize: Long = 0
    var fileMd5: String? = null
    var forwardList: List<ForwardItem> = emptyList()
    var cardId: String? = null
    var cardName: String? = null
    var cardAvatar: String? = null
    var cardNickname: String? = null
    var cardSign: String? = null
    /** A group card's server and inviter (ContactCard.server, .inviter). */
    var cardServer: String? = null
    var cardInviter: String? = null
    var wish: String? = null
    var amount: String? = null
    var senderName: String? = null
    var packetType: Int = 0
    var token: String? = null
    var signature: String? = null
    var expireTime: Long = 0
    var transferId: String? = null
    var note: String? = null
    var payer: String? = null
    var payee: String? = null
    var chainName: String? = null
    var platform: String? = null
    var txHash: String? = null
    var value: String? = null
    var status: String? = null
    // Red packets: the packet's key travels as its token, the greeting as its wish.
    var privateKey: String? get() = token; set(v) { token = v }
    val greeting: String? get() = wish
    val sender: String? get() = senderName
    var coinType: Int = 0
    var redPacketStatus: Int = 0
    var senderUserKey: String? = null
    var channelId: String? = null
    /** Whether the transaction went between other addresses than the message's. */
    var redirected: Boolean = false

    /** The revoked text a revoke notice quotes. */
    var quoteContent: String? = null
    var textContent: String? get() = content; set(v) { content = v }
    var contentType: Int get() = type; set(v) { type = v }

    /** One message of a forward. */
    class ForwardItem(var msgId: String, var senderId: String, var msgType: Int, var content: MessageContent, var timestamp: Long) : Serializable

    companion object {
        /** An empty body, used by placeholder rows. */
        @JvmField
        val EMPTY = MessageContent()

        fun create(text: String, type: Int) = MessageContent().apply { content = text; this.type = type }

        /** A text, @-mentioning [mentions]. */
        fun createText(text: String, mentions: List<String>?) = MessageContent().apply { content = text; this.mentions = mentions }

        /** An image at [url], or until it is uploaded at [localPath]; [size] is its height and width. */
        fun createImage(url: String?, localPath: String, size: IntArray) = MessageContentFactory.image(url, localPath, size)

        /** A video at [url] (or [localPath]), [size] its height and width, [duration] in seconds. */
        fun createVideo(url: String?, localPath: String, size: IntArray, duration: Int) =
            createImage(url, localPath, size).apply { this.duration = duration }

        /** A file at [url] (or [localPath]) named [name], of [size] bytes and [md5]. */
        fun createFile(url: String?, localPath: String, name: String, size: Long, md5: String) = MessageContent().apply {
            this.url = url ?: localPath; fileName = name; fileSize = size; fileMd5 = md5
        }

        /** A transfer's body: its hash on [chain] ([platform]) and the coin's name; whether it is a token is not kept here. */
        fun create(chain: String?, platform: String?, txHash: String, coinName: String?, isToken: Boolean) = MessageContent().apply {
            chainName = chain
            this.platform = platform
            this.txHash = txHash
            transferId = txHash
            token = coinName
        }
    }

    object MessageContentFactory {
        /** A card ([type] 2: a group) of [id] with its name and avatar, the server that hosts it and who invites. */
        fun groupCard(type: Int, id: String, name: String, avatar: String?, server: String?, inviter: String?) = MessageContent().apply {
            cardType = type; cardId = id; cardName = name; cardAvatar = avatar; cardServer = server; cardInviter = inviter
        }

        /** An image at [url], or until it is uploaded at [localPath]; [size] is its height and width. */
        fun image(url: String?, localPath: String, size: IntArray) =
            MessageContent().apply { this.url = url ?: localPath; height = size[0]; width = size[1] }

        /** A merged forward of [items], each under its sender's name. */
        fun createForward(context: android.content.Context, items: List<app.chat.data.ChatListItem>) = MessageContent().apply {
            forwardList = items.map { ForwardItem("", it.name, it.msgType, it.content, it.datetime) }
        }
    }
}
