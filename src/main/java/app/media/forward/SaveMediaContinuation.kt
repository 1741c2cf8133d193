package app.media.forward

import android.view.View
import app.ui.ext.ToastUtils
import com.bravarex.chat.R
import result.Result
import app.interceptor.DownloadManager2
import com.bravarex.chat.media.ImageGalleryFragment

internal suspend fun saveMedia(fragment: ImageGalleryFragment, downloadView: View) {
      // Branch order matters. A message with forwardPos -1 downloads the whole message,
      // forwardItem downloads the forwarded entry, and url comes last.
      val liveData = when {
            fragment.message != null && fragment.forwardPos == -1 -> {
                  DownloadManager2.downloadMessage(fragment.message!!)
            }
            fragment.forwardItem != null -> {
                  DownloadManager2.downloadForward(fragment.message!!, fragment.forwardPos)
            }
            fragment.url != null -> {
                  DownloadManager2.downloadUrl(fragment.url!!)
            }
            else -> {
                  // With no message, forward item or url, nothing is downloaded or observed.
                  return
            }
      }
      // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
      // FragmentEventObserver case 4: saved, a long toast names the file and the download button hides; a
      // failure shows its message (the button stays).
      liveData.observe(fragment.viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                  ToastUtils.show(fragment, fragment.getString(R.string.chat_tips_image_download_to, java.io.File(result.data.path).absolutePath), 1)
                  downloadView.visibility = View.GONE
            } else if (result is Result.Failure) {
                  ToastUtils.show(fragment, fragment.getString(R.string.chat_tips_download_fail, result.error().message))
            }
      }
}
