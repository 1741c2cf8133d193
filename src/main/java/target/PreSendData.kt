package target

import message.MessageContent
import message.MessageSource
import java.io.Serializable

/** A message made before its receiver is picked (/main/contact_select's "preSend"): its type ([flags]), content and source. */
class PreSendData(val flags: Int, val content: MessageContent, val source: MessageSource? = null) : Serializable
