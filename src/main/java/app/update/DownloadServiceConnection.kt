package app.update

import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.update2.DownloadListener
import com.bravarex.update.service.DownloadService
import java.io.File

/**
 * Starts the download once DownloadService is bound and passes its events on to [listener].
 * When the download ends, either way, the service is unbound from [activity], which stops it.
 */
class DownloadServiceConnection(
    private val listener: DownloadListener,
    private val activity: Activity
) : ServiceConnection, DownloadListener {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        (service as DownloadService.DownloadBinder).start(this)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    override fun onStart() = listener.onStart()

    override fun onProgress(progress: Float) = listener.onProgress(progress)

    override fun onError(isFailed: Boolean, throwable: Throwable?) {
        listener.onError(isFailed, throwable)
        activity.unbindService(this)
    }

    override fun onDownloaded(isCache: Boolean, result: File) {
        listener.onDownloaded(isCache, result)
        activity.unbindService(this)
    }
}
