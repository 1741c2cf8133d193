/*
 * Loads a UTF-8 properties file from the app's assets once, at construction, and serves its
 * entries by key to subclasses and callers.
 */
package app.file

import android.content.Context
import app.arch.ArchContext
import com.tencent.mars.xlog.Log
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Properties

abstract class AssetConfig(
    fileName: String,
    context: Context = ArchContext.appContext ?: error("Please init Arch first"),
) {

    /**
     * Stays unassigned when opening the asset fails, so getValue then throws on access.
     */
    lateinit var config: Properties

    init {
        try {
            context.assets.open(fileName).use {
                config = Properties()
                InputStreamReader(it, StandardCharsets.UTF_8).use { reader ->
                    config.load(reader)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            val message = "打开配置文件失败：" + fileName
            Log.d("ARCH_LOG::" + AssetConfig::class.java.simpleName, message)
        }
    }

    fun getValue(key: String): String {
        // Missing keys yield an empty string, never null.
        return config.getProperty(key, "")
    }
}
