package app.chat.target

/** The chat server's reply to /record/push2: the log id it stored the message under and its time. */
data class SendResult(val logId: Long, val logTime: Long)
