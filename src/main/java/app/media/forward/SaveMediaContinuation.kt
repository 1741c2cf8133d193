/*
 * Starts a download of the gallery fragment's media and observes its result through downloadView.
 */
package app.media.forward

import android.view.View
import app.binding.FragmentEventObserver
import app.interceptor.DownloadManager2
import com.bravarex.chat.media.ImageGalleryFragment

internal suspend fun saveMedia(fragment: ImageGalleryFragment, downloadView: View) {
      val liveData = when {
            // A forwardPos of -1 downloads the whole message. A forward item downloads its entry
            // within message, and a url is tried last.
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
                  // With none of these sources, nothing is downloaded or observed.
                  return
            }
      }
      liveData.observe(fragment.viewLifecycleOwner, FragmentEventObserver(fragment, downloadView))
}
