package app.chat.target

import com.bravarex.chat.core.data.bean.MessageAction

/** One event of MessageSubscription: what happened ([action]) and to what ([data], usually a ChatMessage). */
data class MessageEvent(val action: MessageAction, val data: Any)
