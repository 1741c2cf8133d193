/*
 * Copies an already downloaded file, found by the path in the given result, into the named folder
 * under the given name. It then publishes the write result through the LiveData.
 */
package app.interceptor

import androidx.lifecycle.MediatorLiveData
import result.Result
import java.io.File
import java.io.FileInputStream

class SaveFileToDownloadsCoroutine(
        private val liveData: MediatorLiveData<Result<DownloadFile>>,
        private val itResult: Result<DownloadFile>,
        private val folder: String,
        private val name: String
) {
    suspend fun invoke() {
        liveData.value = DownloadManager2.writeStream(
                FileInputStream(File(itResult.data().path)), folder, name)
    }
}
