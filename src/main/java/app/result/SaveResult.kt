package app.result

import android.net.Uri

/** A file saved into the shared storage (saveToDownloads): its [path], and its [uri] there. */
data class SaveResult(val path: String, val uri: Uri?)
