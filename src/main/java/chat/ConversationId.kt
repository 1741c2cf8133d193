package chat

import app.chat.data.ChatMessage
import org.koin.core.context.GlobalContext
import settings.AppSettings

/** The conversation the message belongs to: its group, or the other party of a private chat. */
fun ChatMessage.conversationId(): String =
    if (channelType != 0 || from != GlobalContext.get().get<AppSettings>().address) {
        if (channelType == 0) from else target
    } else target
