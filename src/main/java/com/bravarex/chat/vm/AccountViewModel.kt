/*
 * Account view model that uploads an avatar picture through a routed OSS service and exposes the
 * results as LiveData. It delegates every AppSettings member to the given settings, which supplies
 * the server list. The suspend upload picks an upload call from the path's form and returns an
 * empty string whenever any step fails.
 */
package com.bravarex.chat.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import app.file.ResultUtils.isUriPath
import user.UserDataSource
import app.file.ResultUtils
import router.route
import app.chat.vm.UploadRequestBlock
import request.request
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.mvvm.LoadingViewModel

class AccountViewModel(private val settings: AppSettings, val repository: UserDataSource) : LoadingViewModel(), AppSettings by settings {

    /**
     * When the route gives no service, the upload yields null and the method returns an empty
     * string.
     */
    val ossService by route<OssService>("/oss/fzm_oss")

    val liveData by lazy {
        MutableLiveData<Any>()
    }

    /** The picture of the avatar just saved. */
    val avatarLiveData = MutableLiveData<String>()

    /** Uploads the picture at [path] and makes it the account's avatar. */
    fun uploadAvatar(path: String) = request(block = UploadRequestBlock(this, path))

    suspend fun uploadAvatar(path: String?, type: Int): String {
        try {
            // Uses the first server's address; with no servers, url is null and an empty string is
            // sent as the address.
            val url = servers.value?.firstOrNull()?.address
            // A path that ResultUtils takes as a URI is parsed and uploaded with uploadFile; any
            // other path goes to uploadFilePath.
            val result: String? = if (ResultUtils.isUriPath(path)) {
                val uri = path?.let { Uri.parse(it) }
                uri?.let { ossService?.uploadFile(url.orEmpty(), it, type) }
            } else {
                path?.let { ossService?.uploadFilePath(url.orEmpty(), it, type) }
            }
            return result ?: ""
        } catch (e: Exception) {
            return ""
        }
    }
}
