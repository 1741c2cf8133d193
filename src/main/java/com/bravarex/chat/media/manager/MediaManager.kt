package com.bravarex.chat.media.manager

import android.media.MediaPlayer

/** The voice message playing: its player and message id, as the chat's player sets them. */
class MediaManager {
    var player: MediaPlayer? = null

    fun isPlaying(): Boolean = player?.isPlaying == true

    companion object {
        val instance = MediaManager()
        var currentMsgId: String? = null
    }
}
