/*
 * Chooses which download to start for the gallery's media and observes its result with a
 * FragmentEventObserver tied to the fragment's view lifecycle and download view.
 */
package app.media.forward

import android.view.View
import app.interceptor.DownloadManager2
import com.bravarex.chat.media.VideoGalleryFragment
import app.binding.FragmentEventObserver

suspend fun SaveMediaCoroutine(fragment: VideoGalleryFragment, downloadView: View) {
    when {
        (fragment.message != null && fragment.index == -1) -> {
            DownloadManager2.downloadMessage(fragment.message!!)
        }
        (fragment.chatItem != null) -> {
            DownloadManager2.downloadForward(fragment.message!!, fragment.index)
        }
        else -> {
            // Without a file URL the function returns early, so nothing is observed.
            DownloadManager2.downloadUrl(fragment.fileUrl ?: return)
        }
    }.observe(fragment.viewLifecycleOwner, FragmentEventObserver(fragment, downloadView))
}
