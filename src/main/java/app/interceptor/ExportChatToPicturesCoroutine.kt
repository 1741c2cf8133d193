/*
 * Copies an already downloaded file, read from the path in the given result, into the shared
 * Pictures directory under a timestamped name. It then stores the write result in the LiveData.
 */
package app.interceptor

import android.os.Environment
import androidx.lifecycle.MediatorLiveData
import result.Result
import java.io.File
import java.io.FileInputStream

class ExportChatToPicturesCoroutine(
        private val url: String?,
        private val liveData: MediatorLiveData<Result<DownloadFile>>,
        private val itResult: Result<DownloadFile>
) {
    suspend fun invoke() {
        // The extension is the last path segment's suffix after the query and fragment are
        // stripped, so a/b.jpg?x=1#y gives jpg. A null url or a dotless segment leaves the name
        // ending in a bare dot.
        liveData.value = DownloadManager2.writeStream(
                inputStream = FileInputStream(File(itResult.data().path)),
                directory = Environment.DIRECTORY_PICTURES,
                fileName = "chat_export_${System.currentTimeMillis()}." + (url?.substringBefore('?')?.substringBefore('#')?.substringAfterLast('/')?.substringAfterLast('.', "") ?: ""))
    }
}
