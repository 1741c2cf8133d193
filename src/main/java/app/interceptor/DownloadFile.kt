package app.interceptor

/**
 * A file that a download or a save wrote, at [path].
 */
data class DownloadFile(val path: String) {
    val absolutePath: String get() = java.io.File(path).absolutePath
}
