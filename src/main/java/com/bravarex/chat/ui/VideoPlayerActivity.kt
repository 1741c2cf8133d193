package com.bravarex.chat.ui

import android.view.View
import app.chat.data.ChatMessage
import com.bravarex.chat.biz.base.BizActivity
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

/**
 * 视频播放 a video message's file (its local copy while it exists, else its URL), or a `url`.
 */
class VideoPlayerActivity : BizActivity() {

    val videoView by lazy { VideoView(this) }

    override fun getRoot(): View = videoView

    override fun initView() {
        val message = intent.getSerializableExtra("message") as? ChatMessage
        videoView.setUrl(intent.getStringExtra("url") ?: message?.msg?.localPath?.takeIf { File(it).exists() } ?: message?.msg?.url)
        videoView.start()
    }

    override fun initData() {}

    override fun setEvent() {}

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }
}
