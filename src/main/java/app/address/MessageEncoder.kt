/*
 * Turns a chat message into the wire envelope. Its content is first serialized into a
 * type-specific protobuf payload and may then be encrypted. That payload is wrapped in a Biz
 * message together with routing metadata, and the Biz message's bytes become the body of an
 * Api.Proto tagged as a message event. buildAesProto encrypts with encryptBytes and a single key.
 * buildDhProto encrypts through Walletapi with a local key and the target's public key. Both send
 * the payload unencrypted when a needed key is null or empty, and both log any encryption failure
 * and rethrow it as IllegalStateException.
 */
package app.address

import app.chat.data.ChatMessage
import message.MessageContent
import app.security.crypto.encryptBytes
import com.google.protobuf.ByteString
import com.tencent.mars.xlog.Log
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import walletapi.Walletapi

/**
 * Copies time, sender, channel type, target and id from the message, then adds the given type and
 * the already-encoded, possibly encrypted payload.
 */
fun buildProto(chatMessage: ChatMessage, msgType: Biz.MessageType, payload: ByteArray): Api.Proto {
    val messageBuilder = Biz.Message.newBuilder()
    messageBuilder.setDatetime(chatMessage.datetime)
    messageBuilder.setFrom(chatMessage.from)
    messageBuilder.setChannelType(chatMessage.chatType)
    messageBuilder.setTarget(chatMessage.target)
    messageBuilder.setMsgId(chatMessage.msgId)
    messageBuilder.setMsgType(msgType)
    messageBuilder.setMsg(ByteString.copyFrom(payload, 0, payload.size))

    // Source and reference are set only when present, so an absent one stays unset in the protobuf
    // rather than being sent empty.
    chatMessage.source?.let { source ->
        val b = Biz.Source.newBuilder()
        b.setChannelType(source.channelType)
        val fromB = Biz.SourceUser.newBuilder()
        fromB.setId(source.from.id)
        b.setFrom(fromB.build())
        val toB = Biz.SourceUser.newBuilder()
        toB.setId(source.target.id)
        b.setTarget(toB.build())
        messageBuilder.setSource(b.build())
    }

    chatMessage.reference?.let { conv ->
        val b = Biz.Reference.newBuilder()
        b.setTopic(conv.topic)
        b.setRef(conv.refId)
        messageBuilder.setReference(b.build())
    }

    val messageProto = messageBuilder.build()
    val protoB = Api.Proto.newBuilder()
    // The envelope stores the enum's numeric value and the Biz message as serialized bytes, so the
    // receiver must parse the body according to that event number.
    protoB.setEventType(Biz.EventType.message.number)
    protoB.setBody(messageProto.toByteString())

    return protoB.build()
}

fun buildAesProto(chatMessage: ChatMessage, aesKey: String?): Api.Proto {
    val ct = Biz.MessageType.forNumber(chatMessage.msgType)
    val content = chatMessage.content

    // Top-level content is encoded with isForwarding false, so mentions are kept and audio and
    // forward types are fully encoded.
    var payload = encodeContent(ct, content, false)

    try {
        // A null or empty key leaves the plaintext payload unchanged.
        if (!aesKey.isNullOrEmpty()) {
            payload = encryptBytes(payload, aesKey)
        }
    } catch (e: Exception) {
        Log.d("ARCH_LOG::" + ChatMessage::class.java.simpleName, "Encrypt failed! group:" + chatMessage.target)
        throw IllegalStateException("Encrypt failed! group:" + chatMessage.target, e)
    }

    return buildProto(chatMessage, ct, payload)
}

fun buildDhProto(chatMessage: ChatMessage, targetPubKey: String?, aesKey: String?): Api.Proto {
    val ct = Biz.MessageType.forNumber(chatMessage.msgType)
    val content = chatMessage.content

    var payload = encodeContent(ct, content, false)

    try {
        // Both keys are required; if either is null or empty, the payload goes out unencrypted.
        if (!targetPubKey.isNullOrEmpty() && !aesKey.isNullOrEmpty()) {
            payload = Walletapi.encryptWithDHKeyPair(aesKey, targetPubKey, payload)
        }
    } catch (e: Exception) {
        Log.d(
            "ARCH_LOG::" + ChatMessage::class.java.simpleName,
            "Encrypt failed! user:" + chatMessage.target + ", pub_key:" + targetPubKey
        )
        throw IllegalStateException("Encrypt failed! user:" + chatMessage.target, e)
    }

    return buildProto(chatMessage, ct, payload)
}

// Items nested inside a forward are encoded with isForwarding = true: no mentions, no audio, no nested forwards.
fun encodeContent(msgType: Biz.MessageType, content: MessageContent, isForwarding: Boolean): ByteArray {
    // Each branch yields the bytes of one Msg type built from the matching content fields.
    // LOCATION yields an empty array, as do AUDIO and FORWARD when forwarding. Any type without a
    // branch throws IllegalArgumentException.
    return when (msgType) {
        Biz.MessageType.AUDIO -> {
            // This return leaves encodeContent itself, so a forwarded audio item carries zero
            // payload bytes.
            if (isForwarding) return ByteArray(0)
            val b = Msg.Audio.newBuilder()
            b.setUrl(content.url)
            b.setDuration(content.duration)
            b.build().toByteArray()
        }
        Biz.MessageType.IMAGE -> {
            val b = Msg.Image.newBuilder()
            b.setUrl(content.url)
            b.setWidth(content.width)
            b.setHeight(content.height)
            b.build().toByteArray()
        }
        Biz.MessageType.VIDEO -> {
            val b = Msg.Video.newBuilder()
            b.setUrl(content.url)
            b.setWidth(content.width)
            b.setHeight(content.height)
            b.setDuration(content.duration)
            b.build().toByteArray()
        }
        Biz.MessageType.FILE -> {
            val b = Msg.File.newBuilder()
            b.setUrl(content.url)
            b.setName(content.fileName)
            b.setSize(content.fileSize)
            b.setMd5(content.fileMd5)
            b.build().toByteArray()
        }
        Biz.MessageType.LOCATION -> ByteArray(0)
        Biz.MessageType.FORWARD -> {
            if (isForwarding) return ByteArray(0)
            val b = Msg.Forward.newBuilder()
            // An empty forward list still produces a valid Forward with no items.
            for (item in content.forwardList) {
                val fwdB = Msg.ForwardMsg.newBuilder()
                fwdB.setMsgId(item.msgId)
                fwdB.setSenderId(item.senderId)
                fwdB.setMsgType(item.msgType)

                val itemType = Biz.MessageType.forNumber(item.msgType)
                // Recursion goes at most one level deep. A forward nested inside a forward returns
                // an empty array, so the inner item keeps its id, sender and type but has no
                // message bytes.
                val itemPayload = encodeContent(itemType, item.content, true)
                fwdB.setMsg(ByteString.copyFrom(itemPayload, 0, itemPayload.size))
                fwdB.setTimestamp(item.timestamp)
                b.addItems(fwdB.build())
            }
            b.build().toByteArray()
        }
        Biz.MessageType.CARD -> {
            val b = Msg.ContactCard.newBuilder()
            b.setType(content.cardType)
            b.setName(content.cardName)
            b.setId(content.cardId)
            b.setAvatar(content.cardAvatar)
            // Optional card fields are set only when non-null, because protobuf string setters
            // reject null.
            content.cardNickname?.let { b.setNickname(it) }
            content.cardSign?.let { b.setSign(it) }
            content.cardServer?.let { b.setServer(it) }
            content.cardInviter?.let { b.setInviter(it) }
            b.build().toByteArray()
        }
        Biz.MessageType.RED -> {
            val b = Msg.RedPacket.newBuilder()
            b.setPacketId(content.packetId)
            b.setWish(content.wish)
            b.setAmount(content.amount)
            b.setSenderName(content.senderName)
            b.setPacketType(content.packetType)
            b.setToken(content.token)
            b.setSignature(content.signature)
            b.setExpireTime(content.expireTime)
            b.build().toByteArray()
        }
        Biz.MessageType.TRANSFER -> {
            val b = Msg.Transfer.newBuilder()
            b.setTransferId(content.transferId)
            // A null note is sent as an empty string for the same reason.
            b.setNote(content.note ?: "")
            b.setPayer(content.payer)
            b.setPayee(content.payee)
            b.setAmount(content.amount)
            // The transaction's chain and platform, as the receiver looks it up (MessageContent.create sets them).
            b.setChain(content.chainName).setPlatform(content.platform)
            b.build().toByteArray()
        }
        Biz.MessageType.TEXT, Biz.MessageType.AT -> {
            val b = Msg.Text.newBuilder()
            b.setContent(content.content)
            // Forwarded text drops its mentions, and null mentions become an empty list, so
            // addAllMentions always receives a list.
            val list = if (isForwarding) emptyList() else content.mentions ?: emptyList()
            b.addAllMentions(list)
            b.build().toByteArray()
        }
        else -> throw IllegalArgumentException("Unsupported msgType:$msgType")
    }
}
