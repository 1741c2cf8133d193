package com.bravarex.chat.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import app.file.ResultUtils
import app.router.lazyService
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.mvvm.LoadingViewModel

class AccountViewModel(private val settings: AppSettings) : LoadingViewModel(), AppSettings by settings {

    val ossService by lazyService<OssService>("/oss/fzm_oss")

    val liveData by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Errors, a missing service and a null upload result all return an empty string, so this never
     * returns null.
     */
    private suspend fun uploadFile(path: String?, type: Int): String? {
        try {
            // Only the first server is used; with none, url is passed as null.
            val url = servers.value?.firstOrNull()?.url
            val result: String? = if (ResultUtils.isUriPath(path)) {
                val uri = path?.let { Uri.parse(it) }
                ossService?.uploadUri(url, uri, type)
            } else {
                ossService?.uploadPath(url, path, type)
            }
            return result ?: ""
        } catch (e: Exception) {
            return ""
        }
    }
}
