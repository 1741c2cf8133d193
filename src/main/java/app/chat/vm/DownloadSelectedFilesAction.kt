/*
 * Downloads every selected file through DownloadManager2, then publishes the downloads folder path
 * to the file LiveData, with loading shown before and hidden after.
 */
package app.chat.vm

import android.os.Environment
import app.interceptor.DownloadManager2
import config.AppConfig
import com.bravarex.chat.vm.ChatFileViewModel

class DownloadSelectedFilesAction(
    private val model: ChatFileViewModel,
) {
    suspend operator fun invoke() {
        model.showLoading(true)
        // The loop runs over an ArrayList copy, not over the model's selection collection itself.
        ArrayList(model.selectedFiles).forEach {
            DownloadManager2.download(it)
        }
        // The standard downloads folder name joined with the app's subfolder; this code only
        // builds and publishes the path.
        val file = Environment.DIRECTORY_DOWNLOADS + "/" + AppConfig.DOWNLOAD_DIR
        model.fileLiveData.value = file
        model.hideLoading()
    }
}
