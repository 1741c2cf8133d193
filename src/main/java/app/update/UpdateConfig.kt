package app.update

import app.update2.UpdateInfo

/**
 * What the last download was started with: UpdateDialogFragment sets these before it binds
 * DownloadService, and reads them back for the intent extras.
 */
object UpdateConfig {
    var updateInfo: UpdateInfo? = null
    var title: String = ""
    var iconRes: Int = 0
}
