package com.bravarex.chat.media

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentVideoGalleryBinding
import java.io.File

/** A video of the gallery: the message's file (its local copy while it exists, else its URL) played while shown. */
class VideoGalleryFragment : BizFragment() {

    companion object {
        fun newInstance(message: ChatMessage?, position: Int = -1, url: String? = null) = VideoGalleryFragment().apply {
            arguments = bundleOf("message" to message, "position" to position, "url" to url)
        }
    }

    val binding by BizFragment.FragmentBindingDelegate(FragmentVideoGalleryBinding::class.java, this)
    @JvmField var message: ChatMessage? = null
    @JvmField var position = -1
    @JvmField var url: String? = null
    /** A merged forward's item shown (FragmentEventObserver case 5 plays its URL); none is handed in yet. */
    @JvmField var item: ChatListItem? = null

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        message = arguments?.getSerializable("message") as? ChatMessage
        position = arguments?.getInt("position", -1) ?: -1
        url = arguments?.getString("url")
        binding.videoView.setUrl(message?.msg?.let { it.localPath?.takeIf { p -> File(p).exists() } ?: it.url } ?: url)
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }
}
