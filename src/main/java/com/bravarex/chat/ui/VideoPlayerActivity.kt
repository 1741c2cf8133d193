package com.bravarex.chat.ui

import android.view.View
import app.chat.data.ChatMessage
import com.bravarex.chat.biz.base.BizActivity
import xyz.doikki.videoplayer.player.VideoView
import app.interceptor.DownloadManager2
import result.Result

/**
 * 视频播放 a video message's file (its downloaded copy, or its local file before upload), or a `url`.
 */
class VideoPlayerActivity : BizActivity() {

    val videoView by lazy { VideoView(this) }

    override fun getRoot(): View = videoView

    override fun initView() {
        val message = intent.getSerializableExtra("message") as? ChatMessage
        // A sent video (a web URL) plays from the copy DownloadManager2 keeps, fetched and decrypted under its chat's key.
        val direct = intent.getStringExtra("url") ?: message?.msg?.url?.takeUnless { it.startsWith("http") }
        if (message == null || direct != null) play(direct)
        else DownloadManager2.download(message).observe(this) { if (it is Result.Success) play(it.data.path) }
    }

    private fun play(path: String?) {
        videoView.setUrl(path)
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
