/*
 * Implements UpdateDialog2 over R.layout.dialog_update. setupDialog fills in the version, size and
 * notes, and onProgress and onFinish then switch between the update button, the progress row and
 * the install button. The dialog sets no click listeners itself. It only hands out the update,
 * refuse and install buttons through the getters, so whoever uses UpdateDialog2 wires their
 * actions.
 */
package com.bravarex.chat.widget

import android.app.Dialog
import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.update2.UpdateDialog2
import app.update2.UpdateInfo
import com.bravarex.chat.R

/**
 * The app's update dialog: the new version's name, size and notes, then the download's progress
 * and the install button.
 */
class UpdateDialog(context: Context) : Dialog(context), UpdateDialog2 {

    private val version: TextView
    private val size: TextView
    private val desc: TextView
    private val progressLayout: View
    private val progressBar: ProgressBar
    private val percent: TextView
    private val tip: TextView
    private val updateButton: TextView
    private val refuseButton: TextView
    private val installButton: TextView

    init {
        // The content view must be set first, because every findViewById below looks inside it.
        setContentView(R.layout.dialog_update)
        version = findViewById(R.id.tv_apk_version)
        size = findViewById(R.id.tv_apk_size)
        desc = findViewById(R.id.update_desc)
        progressLayout = findViewById(R.id.ll_update_progress)
        progressBar = findViewById(R.id.update_progress)
        percent = findViewById(R.id.tv_update_percent)
        tip = findViewById(R.id.tv_update_tip)
        updateButton = findViewById(R.id.update_btn_update)
        refuseButton = findViewById(R.id.update_btn_cancel)
        installButton = findViewById(R.id.tv_install)
    }

    override fun getUpdateButton(): View = updateButton

    override fun getRefuseButton(): View = refuseButton

    override fun getInstallButton(): View = installButton

    override fun setupDialog(info: UpdateInfo) {
        // Inserts versionName into the chat_update_tips_version string.
        version.text = context.getString(R.string.chat_update_tips_version, info.versionName)
        // Formats the byte size for display, so a large byte count shows in readable units.
        size.text = Formatter.formatFileSize(context, info.fileSize)
        // Shows each description entry on its own line.
        desc.text = info.description.joinToString("\n")
    }

    /**
     * [progress] is in percent. The update button is hidden while the download runs.
     */
    override fun onProgress(progress: Int) {
        updateButton.visibility = View.GONE
        progressLayout.visibility = View.VISIBLE
        progressBar.progress = progress
        percent.text = "$progress%"
        tip.setText(R.string.chat_update_downloading)
    }

    /**
     * A finished download shows the install button; a failed one offers the update button again
     * as "retry".
     */
    override fun onFinish(isSuccess: Boolean) {
        // Success pins the bar to 100% regardless of the last progress value.
        if (isSuccess) {
            progressBar.progress = 100
            percent.text = "100%"
            tip.setText(R.string.chat_update_download_success)
            progressLayout.visibility = View.VISIBLE
            updateButton.visibility = View.GONE
            installButton.visibility = View.VISIBLE
        } else {
            // A failure hides the progress row and turns the same update button into the retry
            // action.
            progressLayout.visibility = View.GONE
            updateButton.setText(R.string.chat_update_action_retry)
            updateButton.visibility = View.VISIBLE
            installButton.visibility = View.GONE
        }
    }
}
