/*
 * Plays one gallery video, starting when the page resumes, pausing when it pauses and releasing
 * the player when the fragment is destroyed. initView picks the source. An existing local file
 * comes first. Failing that, a message whose url starts with "http" plays the path
 * DownloadManager2 delivers. Otherwise the message url, the forwarded item's url or the plain url
 * argument is used. A control view is attached through a BaseVideoController with no layout of its
 * own. Both its download button and the long-press menu call save, which requests storage
 * permissions and passes the outcome to ChatDispatchListener.
 */
package com.bravarex.chat.media

import app.chat.mute.ChatDispatchListener
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.chat.data.ChatMessage
import app.media.forward.VideoGalleryControlsListener
import app.ui.ext.ToastUtils
import app.ui.ext.dpIntToPx
import app.utils.PermissionUtils
import com.bravarex.chat.R
import com.bravarex.chat.adapter.DialogOptionAdapter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentVideoGalleryBinding
import app.interceptor.DownloadManager2
import com.bravarex.chat.widget.BottomListDialog
import com.bravarex.chat.widget.CustomControlView
import com.permissionx.guolindev.PermissionX
import contact.ContactManager
import kotlinx.coroutines.launch
import menu.MenuItem
import message.MessageContent.ForwardItem
import org.koin.android.ext.android.inject
import result.Result
import settings.AppSettings
import xyz.doikki.videoplayer.controller.BaseVideoController
import java.io.File

/**
 * A video of the gallery: the message's file (its local copy while it exists, else the copy DownloadManager2 fetches and decrypts) played while shown, under
 * its controls (CustomControlView, through VideoGalleryControlsListener); their download saves it (SaveMediaCoroutine).
 */
class VideoGalleryFragment : BizFragment() {

    companion object {
        /**
         * A position of -1 means the video is the message itself, not one of its forwarded items.
         * url serves a video that has no message. initView reads the message back with
         * getSerializable.
         */
        fun newInstance(message: ChatMessage?, position: Int = -1, url: String? = null) = VideoGalleryFragment().apply {
            arguments = bundleOf("message" to message, "position" to position, "url" to url)
        }
    }

    val binding by BizFragment.FragmentBindingDelegate(FragmentVideoGalleryBinding::class.java, this)
    val contactManager = inject<ContactManager>()
    val settings = inject<AppSettings>()
    @JvmField var message: ChatMessage? = null
    /**
     * The index into the message's forwardList, or -1 when there is no forwarded item.
     */
    @JvmField var index = -1
    @JvmField var chatItem: ForwardItem? = null
    @JvmField var fileUrl: String? = null
    var downloadView: View? = null

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        message = arguments?.getSerializable("message") as? ChatMessage
        index = arguments?.getInt("position", -1) ?: -1
        fileUrl = arguments?.getString("url")
        if (index != -1) chatItem = message?.content?.forwardList?.get(index)
        // takeIf drops a localPath whose file is gone, so a deleted copy falls through to the
        // remote or url branches.
        val local = message?.msg?.localPath?.takeIf { File(it).exists() }
        // A sent video (a web URL) plays from the copy DownloadManager2 keeps, fetched and decrypted under its chat's key.
        val remote = message?.takeIf { local == null && it.msg.url.orEmpty().startsWith("http") }
        // Without a download, the first non-null of the local path, message url, forwarded item
        // url and url argument is played. For example, a forwarded item at position 0 of a message
        // with no url plays forwardList[0]'s url.
        if (remote == null) binding.videoView.setUrl(local ?: message?.msg?.url ?: chatItem?.content?.url ?: fileUrl)
        else DownloadManager2.download(remote).observe(viewLifecycleOwner) {
            // Loading and error results are ignored; the player only receives a path when the
            // download succeeds.
            if (it !is Result.Success) return@observe
            binding.videoView.setUrl(it.data.path)
            // The download can finish after onResume has already started an empty player, so a
            // resumed page starts playback here; a page that is not resumed waits for onResume.
            if (isResumed) binding.videoView.start()
        }
        val controls = CustomControlView(requireContext()).apply { listener = VideoGalleryControlsListener(this@VideoGalleryFragment) }
        // downloadView is kept so that the menu's save passes the same view the button passes.
        downloadView = controls.ivDownload.apply { setOnClickListener { save(it) } }
        // A layout id of 0 gives the controller no layout resource, leaving only the added control
        // component.
        binding.videoView.setVideoController(object : BaseVideoController(requireContext()) {
            override fun getLayoutId() = 0
        }.apply { addControlComponent(controls) })
    }

    override fun initData() {}

    override fun initListener() {}

    /** The controls' long press: save and forward in a bottom list. */
    fun showMenu(view: View?) {
        val adapter = DialogOptionAdapter(requireContext()).apply {
            data = listOf(MenuItem(getString(R.string.biz_save)) { save(downloadView) }, MenuItem(getString(R.string.chat_action_forward)) { VideoGalleryControlsListener(this@VideoGalleryFragment).forward() })
        }
        val dialog = BottomListDialog.create(requireContext(), adapter, dpIntToPx(360))
        // The tapped row's MenuItem action runs, and then the dialog is cancelled.
        dialog.setOnItemClickListener { parent, _, position, _ -> (parent.getItemAtPosition(position) as MenuItem).action(); dialog.cancel() }
        dialog.show()
    }

    private fun save(view: View?) {
        // Read and write storage permissions are requested together, and the outcome goes to
        // ChatDispatchListener along with the view that asked.
        val builder = PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionUtils.configure(builder, this)
        builder.request(ChatDispatchListener(this, view))
    }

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

    /** app.click.ClickDispatcher2 case 13: the gallery closes, as the controls' close does. */
    fun closeGallery() = VideoGalleryControlsListener(this).close()
}
