package app.chat.media

import app.chat.data.ChatMessage

/** Checks messages before they are forwarded. */
object ForwardFileChecker {
    /**
     * Hands on to [callback] what a receiver can fetch: a voice, picture, video or file message only once its
     * file is uploaded (a web URL). The first argument is an error to show, none here.
     */
    fun checkForwardFile(owner: Any, messages: ArrayList<ChatMessage>, callback: (String?, ArrayList<ChatMessage>) -> Unit) =
        callback(null, messages.filterTo(ArrayList()) { it.msgType !in 2..5 || it.msg.url?.startsWith("http") == true })
}
