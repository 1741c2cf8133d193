package com.bravarex.chat.ui

import android.view.View
import app.chat.data.ChatMessage
import app.address.FileSizeFormatter
import app.interceptor.DownloadFile
import app.interceptor.DownloadManager2
import app.ui.ext.ToastUtils
import bean.SimpleFileBean
import chat.ui.lambda.FileDetailObserver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityFileDetailBinding
import result.Result
import java.io.File
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 文件详情: a file message's [file] (name and size); its download, with progress, into Downloads
 * ([DownloadManager2.download]), unless [message] already has its local copy.
 */
@Route(path = "/main/file_detail")
class FileDetailActivity : BizActivity() {
    @Autowired @JvmField var file: SimpleFileBean? = null
    @Autowired @JvmField var message: ChatMessage? = null
    @Autowired @JvmField var forwardPos: Int = -1

    private val binding by init { ActivityFileDetailBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.tvFileName.text = file?.name
        binding.tvFileSize.text = FileSizeFormatter.formatSize(file?.size ?: 0)
        message?.msg?.localPath?.takeIf { File(it).exists() }?.let { showDownloaded(it) }
    }

    override fun initData() {}

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // The title bar's action forwards the file.
        binding.ctbTitle.setRightText(getString(R.string.chat_action_forward))
        binding.ctbTitle.setOnRightClickListener { lifecycleScope.launch { FileDetailForwardCoroutine(this@FileDetailActivity) } }
        binding.tvDownload.setOnClickListener {
            val message = message ?: return@setOnClickListener
            if (DownloadManager2.isDownloading(message.msg.url.orEmpty())) {
                ToastUtils.show(this, R.string.chat_tips_is_downloading)
                return@setOnClickListener
            }
            binding.tvDownload.isEnabled = false
            binding.pbDownload.visibility = View.VISIBLE
            DownloadManager2.download(message).observe(this, FileDetailObserver(this, 1))
        }
    }

    /** The download's progress, then where the file went, or why it failed. */
    fun downloadCallback(result: Result<*>) {
        when (result) {
            is Result.Progress -> binding.pbDownload.progress = (result.progress * 100).toInt()
            is Result.Success -> showDownloaded((result.data as DownloadFile).path)
            is Result.Failure -> {
                binding.tvDownload.isEnabled = true
                binding.pbDownload.visibility = View.GONE
                ToastUtils.show(this, getString(R.string.chat_tips_download_fail, result.exception.message))
            }
        }
    }

    /** The file's message goes to the contact picker (/main/contact_select) to be forwarded. */
    suspend fun forwardFile() {
        val message = message ?: return
        ARouter.getInstance().build("/main/contact_select").withSerializable("messages", arrayListOf(message)).navigation(this)
    }

    private fun showDownloaded(path: String) {
        binding.pbDownload.visibility = View.GONE
        binding.tvDownload.visibility = View.GONE
        binding.tvFilePath.text = getString(R.string.chat_tips_file_download_to, path)
    }

    companion object {
        /** FileDetailObserver kind 0: a result of this screen's other jobs (forward), which aren't built. */
        @JvmStatic
        fun handleResult(activity: FileDetailActivity, result: Result<*>) = activity.downloadCallback(result)
    }
}
