package app.update2

import java.io.Serializable

/**
 * 下载信息接口。
 *
 */
interface UpdateInfo : Serializable {

    /**
     * 下载版本号。
     * */
    val versionCode: Int

    /**
     * 下载版本名称。
     * */
    val versionName: String

    /**
     * 下载地址。
     * */
    val downloadUrl: String

    /**
     * 版本新特性描述。
     * */
    val description: List<String>

    /**
     * 新安装包的 MD5。
     * */
    val md5: String?

    /**
     * 新安装包文件（字节）大小。
     * */
    val fileSize: Long

    /**
     * 是否是强制更新。
     * */
    val isForceUpdate: Boolean
}
