package version

import app.update2.UpdateInfo

/**
 * The version check's answer (MainServiceImpl's VersionApi), handed to the update dialog as its
 * "info" argument.
 */
data class VersionInfo(
    override val versionCode: Int,
    override val versionName: String,
    override val downloadUrl: String,
    override val description: List<String>,
    override val md5: String?,
    override val fileSize: Long,
    override val isForceUpdate: Boolean
) : UpdateInfo
