package app.update2

import java.io.File

/**
 * 下载监听器。
 */
interface DownloadListener {

    /**
     * 下载开始时调用。
     * */
    fun onStart()

    /**
     * 下载进度更新时调用。
     * */
    fun onProgress(progress: Float)

    /**
     * 下载失败时调用。
     * */
    fun onError(isFailed: Boolean, throwable: Throwable?)

    /**
     * 下载成功时调用。
     * [isCache] 是否是已经下载过的安装包；true 是；false 不是。
     * [result] 下载成功的安装包。
     * */
    fun onDownloaded(isCache: Boolean, result: File)
}
