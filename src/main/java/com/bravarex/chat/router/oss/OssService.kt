/*
 * ARouter provider contract with suspending file uploads, from a Uri or from a path, each
 * returning a string.
 */
package com.bravarex.chat.router.oss

import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

interface OssService: IProvider {
    suspend fun uploadFile(type: String, uri: Uri, overwrite: Int): String

    suspend fun uploadFilePath(type: String, filePath: String, overwrite: Int): String
}
