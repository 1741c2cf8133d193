/*
 * Forwards download progress into the LiveData of the DownloadManager2 task registered under the
 * same tag. It posts only when the fraction changes, and postValue lets this run off the main
 * thread.
 */
package app.interceptor

import result.Result

class DownloadProgressListener : ProgressResponseBody.ProgressListener {
    private var progress = 0f

    override fun onProgress(tag: Any?, progress: Float) {
        if (progress != this.progress) {
            this.progress = progress
            DownloadManager2.tasks[tag]?.apply {
                liveData.postValue(Result.Progress(progress))
            }
        }
    }
}
