package app.media.forward

import android.view.View
import app.interceptor.DownloadManager2
import com.bravarex.chat.media.VideoGalleryFragment
import app.ui.ext.ToastUtils
import com.bravarex.chat.R
import result.Result

suspend fun SaveMediaCoroutine(fragment: VideoGalleryFragment, downloadView: View) {
    // Branch order matters: a message with index -1 takes precedence over chatItem, and fileUrl is
    // used only when neither applies.
    when {
        (fragment.message != null && fragment.index == -1) -> {
            DownloadManager2.downloadMessage(fragment.message!!)
        }
        (fragment.chatItem != null) -> {
            DownloadManager2.downloadForward(fragment.message!!, fragment.index)
        }
        else -> {
            // With no fileUrl the function returns without observing anything.
            DownloadManager2.downloadUrl(fragment.fileUrl ?: return)
        }
    }.observe(fragment.viewLifecycleOwner) { result ->
        // FragmentEventObserver case 5: saved, the player takes the video's URL, a long toast names the file and the
        // download button hides; a failure shows its message.
        if (result is Result.Success) {
            fragment.binding.videoView.setUrl(if (fragment.message != null && fragment.index == -1) fragment.message!!.msg.url else fragment.chatItem?.content?.url ?: fragment.fileUrl)
            ToastUtils.show(fragment, fragment.getString(R.string.chat_tips_video_download_to, java.io.File(result.data.path).absolutePath), 1)
            downloadView.visibility = View.GONE
        } else if (result is Result.Failure) {
            ToastUtils.show(fragment, fragment.getString(R.string.chat_tips_download_fail, result.error().message))
        }
    }
}
