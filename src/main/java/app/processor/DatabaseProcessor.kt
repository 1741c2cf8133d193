/*
 * Stores an incoming Biz.Message and publishes it to the chat layer. process parses the content,
 * resolves the names of any forwarded source and builds a ChatMessage entity with a delivery
 * status. It then adds type-specific data: mention detection for text, a background lookup for
 * transfers, and a packet key for red packets. The entity is inserted through messageDao, and if
 * the insert result is not -1 the message is passed to MessageSubscription. The input message is
 * returned unchanged.
 */
package app.processor

import android.content.Context
import app.chat.data.MessageUtils
import com.bravarex.chat.core.data.ChatDatabase
import contact.ContactManager
import contact.MessageRepository
import coroutine.IoDispatcher
import dtalk.biz.Biz
import entity.Conversation
import app.chat.data.ChatMessage as MessageEntity
import entity.MessageKey
import entity.MessageParticipant
import message.MessageSource
import kotlinx.coroutines.launch
import log.LogFormat
import prefs.DatabaseProvider
import prefs.SystemAccounts
import app.protocol.Processor
import router.Router
import app.message2.MessageSubscription
import app.file.ResultUtils

class DatabaseProcessor(val context: Context, val contactManager: ContactManager) :
	Processor<Biz.Message> {

	val walletApi = Router.inject("/wallet/service")

	/**
	 * Asked of DatabaseProvider on every access rather than kept in a field.
	 */
	internal val database: ChatDatabase
		get() = DatabaseProvider.getDatabase()

	/**
	 * Returns null when the message has no source. A non-zero channelType is treated as a group,
	 * so the target's name comes from the group info; otherwise it is the user's nickname.
	 */
	private suspend fun parseSource(message: Biz.Message): MessageSource? {
		if (message.hasSource().not()) return null

		val from = contactManager.getUserInfo(message.source.from.id, true)
		val to = if (message.source.channelType != 0) {
			contactManager.getGroupInfo(message.source.target.id).name
		} else {
			contactManager.getUserInfo(message.source.target.id, true).nickname
		}

		val m = message.source

		return MessageSource(
			m.channelType,
			MessageParticipant(m.from.id, from.nickname),
			MessageParticipant(m.target.id, to),
		)
	}

	override suspend fun process(key: String, message: Biz.Message): Biz.Message {
		val prefix = "msg:[${LogFormat.shortId(key)}] DB Process  |"
		ResultUtils.log(prefix, MessageLogFormatter.formatContent(message.msgType, message.msg))
		val content = MessageRepository.parseContent(message.msg, context, message.msgType, false)
		val source = parseSource(message)
		// A reference is carried as a Conversation of its topic and ref; without one the entity
		// gets null.
		val sources: Conversation? = if (message.hasReference()) {
			val reference = message.reference
			Conversation(reference.topic, reference.ref)
		} else {
			null
		}

		val msgType = message.msgType

		val logId = message.logId

		// remove returns true only if the logId was already in processedIds. That gives status 3
		// and also drops the id, so a later message with the same logId gets 2.
		val deliverStatus = if (MessageSubscription.processedIds.remove(logId)) {
			3
		} else {
			2
		}

		val entity = MessageEntity(
			logId,
			message.msgId,
			message.channelType,
			message.from,
			message.target,
			message.datetime,
			deliverStatus,
			msgType.number,
			content,
			source,
			sources
		)

		//检测是否与我相关，包括@我，或者@我所有人
		var needProcessSession = false
		// The session is flagged only when a text message mentions the current uid or "ALL". The
		// flag is then passed to the insert.
		if (msgType == Biz.MessageType.Text) {
			content.mentions?.forEach {
				if (it == SystemAccounts.getUid() || it == "ALL") {
					needProcessSession = true
				}
			}

		} else if (msgType == Biz.MessageType.Transfer) {
			// The transfer's state is set to "0" before insert. queryTransaction is launched on
			// IoDispatcher and not awaited, so the insert does not wait for it.
			content.state = "0"

			val initiator = message.from
			val uid = message.target
			val chatMessage = MessageUtils.toChatMessage(entity)

			IoDispatcher.launch {
				queryTransaction(chatMessage, initiator, uid)
			}

		} else if (msgType == Biz.MessageType.RedPacket) {
			// The msgId–packetId pair is stored before the message itself is inserted.
			database.packetDao().insert(MessageKey(message.msgId, content.packetId))
			// Claiming reads who sent the packet and in which conversation (a group's, or the sender's).
			content.senderUserKey = message.from
			content.channelId = if (message.channelType != 0) message.target else message.from

		}


		val sessionId = database.messageDao().insert(
			entity,
			1,
			needProcessSession
		)
		// A result of -1 skips publishing, so such messages never reach MessageSubscription.
		if (sessionId != -1L) {
			val chatMessage = MessageUtils.toChatMessage(entity)
			if (chatMessage.msgType == 7 && chatMessage.msg.type != 8) {
				chatMessage.notify = false
			}
			MessageSubscription.addMessage(chatMessage)
		}

		return message
	}
}
