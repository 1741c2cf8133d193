/*
 * Sends files to a server's /oss/upload as a multipart form and returns the "url" from its JSON
 * answer. Both public methods build a request body and hand it to the private upload method.
 * uploadFile first reads the content URI fully into memory on the IO dispatcher, while
 * uploadFilePath streams the file. Any failure to read or upload surfaces as an IOException.
 */
package com.bravarex.oss

import android.content.Context
import android.net.Uri
import app.address.MiscUtils
import app.net.ApiResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.oss.OssService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * Uploads files to the OSS of the host the caller names ([host], the account's chat server): a
 * multipart POST to its /oss/upload; the answer is the file's URL.
 */
@Route(path = "/oss/fzm_oss")
class OssServiceImpl : OssService {
    private lateinit var context: Context

    override fun init(context: Context?) {
        // Must run before any upload, because the context is lateinit. A null context fails right
        // here.
        this.context = context!!.applicationContext
    }

    override suspend fun uploadFile(type: String, uri: Uri, overwrite: Int): String {
        val bytes = withContext(Dispatchers.IO) {
            // Reads the whole stream into memory. A null stream, which the resolver returns for
            // some URIs, turns into an IOException.
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("can't read $uri")
        }
        // Uses "file" as the name when the URI has no last path segment. The type argument is
        // passed on as the host.
        return upload(type, uri.lastPathSegment ?: "file", bytes.toRequestBody(), overwrite)
    }

    override suspend fun uploadFilePath(type: String, filePath: String, overwrite: Int): String {
        val file = File(filePath)
        return upload(type, file.name, file.asRequestBody(), overwrite)
    }

    private suspend fun upload(host: String, name: String, body: RequestBody, overwrite: Int): String =
        withContext(Dispatchers.IO) {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("overwrite", overwrite.toString())
                .addFormDataPart("file", name, body)
                .build()
            // Trims trailing slashes so that a host ending in "/" does not produce "//oss/upload".
            val request = Request.Builder().url(host.trimEnd('/') + "/oss/upload").post(form).build()
            // The call blocks, which is why it runs inside Dispatchers.IO, and use closes the
            // response.
            MiscUtils.getKoin().get<OkHttpClient>().newCall(request).execute().use { response ->
                val type = object : TypeToken<ApiResult<Map<String, String>>>() {}.type
                val result: ApiResult<Map<String, String>> = Gson().fromJson(response.body?.string(), type)
                // Returns the URL only when the result reports success and contains a "url" entry;
                // otherwise it throws with the server's message.
                result.data?.get("url")?.takeIf { result.isSuccess() } ?: throw IOException(result.message)
            }
        }
}
