package com.bravarex.chat.media

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.chat.data.ChatMessage
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentVideoGalleryBinding
import app.interceptor.DownloadManager2
import result.Result

/** A video of the gallery: the message's file (its downloaded copy, or its local file before upload) played while shown. */
class VideoGalleryFragment : BizFragment() {

    companion object {
        fun newInstance(message: ChatMessage?, position: Int = -1, url: String? = null) = VideoGalleryFragment().apply {
            arguments = bundleOf("message" to message, "position" to position, "url" to url)
        }
    }

    val binding by BizFragment.FragmentBindingDelegate(FragmentVideoGalleryBinding::class.java, this)
    var message: ChatMessage? = null
    var position = -1
    var url: String? = null

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        message = arguments?.getSerializable("message") as? ChatMessage
        position = arguments?.getInt("position", -1) ?: -1
        url = arguments?.getString("url")
        // A sent video (a web URL) plays from the copy DownloadManager2 keeps, fetched and decrypted under its chat's key.
        val remote = message?.takeIf { it.msg.url.orEmpty().startsWith("http") }
        if (remote == null) binding.videoView.setUrl(message?.msg?.url ?: url)
        else DownloadManager2.download(remote).observe(viewLifecycleOwner) {
            if (it !is Result.Success) return@observe
            binding.videoView.setUrl(it.data.path)
            if (isResumed) binding.videoView.start()
        }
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
