/*
 * Builds one-line log strings from socket and API protobuf messages. formatAuthMsg describes an
 * auth message. formatProto describes a Proto envelope according to its event type, and for chat
 * messages it calls formatContent to summarize the payload by message type. The auth token and the
 * red packet private key are written as *** instead of their values.
 */
package app.processor

import chat33.comet.Socket
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.biz.signal.Signaling
import dtalk.proto.Api
import prefs.AudioConstants

object MessageLogFormatter {

    fun formatAuthMsg(msg: Socket.AuthMsg): String {
        val builder = StringBuilder()
        builder.append("appId=".plus(msg.appId).plus(", "))
            // 令牌不写入日志
            .append("token=***, ")
        // Parses ext as AuthExt only when it holds bytes, so an empty ext is logged as ext=[]
        // without a parse attempt.
        if (msg.ext.size() > 0) {
            // A body that does not parse as the expected protobuf type makes parseFrom throw
            // InvalidProtocolBufferException, and the exception leaves the formatter uncaught; the
            // same holds for every parseFrom call in this object.
            val ext = Biz.AuthExt.parseFrom(msg.ext)
            "[".plus("connType=".plus(ext.connectType).plus(", "))
                .plus("deviceName=".plus(ext.model).plus(", "))
                .plus("nickname=".plus(ext.nickname).plus(", "))
                .plus("device=".plus(ext.device).plus(", "))
                .plus("deviceToken=".plus(ext.deviceToken).plus(", "))
                .plus("uuid=".plus(ext.deviceId))
                .plus("]")
                .also { builder.append("ext=".plus(it)) }
        } else {
            builder.append("ext=[]")
        }
        return builder.toString()
    }

    /**
     * The event name comes from EventType.forNumber, which gives null for a number not in the
     * enum, so such an event is logged as event=null. The body is then parsed according to that
     * same raw number.
     */
    fun formatProto(proto: Api.Proto): String {
        val builder = StringBuilder()
        builder.append("event=".plus(Biz.EventType.forNumber(proto.eventType)).plus(", "))
        when (proto.eventType) {
            0 -> {
                // Logs sender, target, type and logId. The payload is written either as the raw
                // ByteString or as the summary from formatContent, depending on
                // AudioConstants.useRawContent.
                val message = Biz.Message.parseFrom(proto.body)
                "[".plus("from=".plus(message.from).plus(", "))
                    .plus("to=".plus(message.target).plus(", "))
                    .plus("msgType=".plus(message.msgType).plus(", "))
                    .plus("logId=".plus(message.logId).plus(", "))
                    .plus(
                        "msg=".plus(
                            // 是否使用原始消息内容
                            if (AudioConstants.useRawContent) message.msg
                            else formatContent(message.msgType, message.msg)
                        ).plus(", ")
                    )
                    .plus("]")
                    .also { builder.append("body=$it") }
            }
            1 -> {
                // Acknowledgement bodies log only the logId and datetime.
                val ack = Biz.SendMsgAck.parseFrom(proto.body)
                builder.append("body=[logId=".plus(ack.logId).plus(", datetime=").plus(ack.datetime)).append("]")
            }
            2 -> {
                // Signaling bodies log only the action name, with no body= prefix; forNumber gives
                // null for an action not in SignalAction.
                val msg = Signaling.Msg.parseFrom(proto.body)
                builder.append("action=" + Signaling.SignalAction.forNumber(msg.action))
            }
            else -> builder.append("body=".plus(proto.body))
        }
        return builder.toString()
    }

    // 按消息类型的序号解析内容
    fun formatContent(type: Biz.MessageType, string: ByteString): String =
        when (type.ordinal) {
            // Uses the enum's declaration ordinal, not its proto number, so reordering MessageType
            // changes which parser runs. Ordinals 0 and 1 both parse as Text. Ordinals 6, 9, 11
            // and anything above 13 return unknown message without reading the bytes.
            0, 1 -> {
                val content = Msg.Text.parseFrom(string)
                "content=".plus(content.content).plus(", mention=").plus(content.mentionsList)
            }
            2 -> {
                val audio = Msg.Audio.parseFrom(string)
                "url=".plus(audio.url).plus(", time=").plus(audio.duration)
            }
            3 -> "url=".plus(Msg.Image.parseFrom(string).url)
            4 -> {
                val video = Msg.Video.parseFrom(string)
                "url=".plus(video.url).plus(", time=").plus(video.duration)
            }
            5 -> {
                val file = Msg.File.parseFrom(string)
                "url=".plus(file.url).plus(", filename=").plus(file.name)
                    .plus(", size=").plus(file.size)
                    .plus(", md5=").plus(file.md5)
            }
            7 -> "notify=".plus(Msg.Notification.parseFrom(string).type)
            8 -> "forwardSize=".plus(Msg.Forward.parseFrom(string).itemsCount)
            10 -> {
                // The transfer id is logged under the label hash.
                val transfer = Msg.Transfer.parseFrom(string)
                "chain=".plus(transfer.chain).plus(", platform=").plus(transfer.platform)
                    .plus(", hash=").plus(transfer.transferId)
                    .plus(", coinName=").plus(transfer.coinName)
                    .plus(", coinType=").plus(transfer.coinType)
            }
            12 -> {
                // The packet's wish field is logged under the label remark.
                val packet = Msg.RedPacket.parseFrom(string)
                "packetId=".plus(packet.packetId).plus(", exec=").plus(packet.exec)
                    .plus(", remark=").plus(packet.wish)
                    .plus(", coinName=").plus(packet.coinName)
                    .plus(", coinType=").plus(packet.coinType)
                    .plus(", packetType=").plus(packet.packetType)
                    // 私钥不写入日志
                    .plus(", privateKey=").plus("***")
                    .plus(", expire=").plus(packet.expireTime)
            }
            13 -> {
                val card = Msg.ContactCard.parseFrom(string)
                "id=".plus(card.id).plus(", name=").plus(card.name)
                    .plus(", avatar=").plus(card.avatar)
                    .plus(", server=").plus(card.server)
                    .plus(", inviter=").plus(card.inviter)
            }
            else -> "unknown message"
        }
}
