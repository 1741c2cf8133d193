package app.update2

import android.view.View

/**
 * 下载弹窗的接口。
 *
 */
interface UpdateDialog2 {

    /**
     * 获取下载按钮 View。
     * */
    fun getUpdateButton(): View

    /**
     * 获取拒绝按钮 View。
     * */
    fun getRefuseButton(): View

    /**
     * 获取安装按钮 View。
     * */
    fun getInstallButton(): View

    /**
     * 配置下载弹窗。设置相应下载信息。
     * */
    fun setupDialog(info: UpdateInfo)

    /**
     * 更新下载进度。
     * */
    fun onProgress(progress: Int)


    /**
     * 下载结束。
     * */
    fun onFinish(isSuccess: Boolean)
}
