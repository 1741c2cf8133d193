/*
 * A base dialog fragment that shows an update prompt built by a subclass, filling it from the
 * title, icon and update info passed in its arguments. onCreate reads those arguments, and
 * onCreateDialog then wires the buttons, so the arguments must be set before the dialog is
 * created. startDownload copies the values into the shared UpdateConfig and binds DownloadService.
 * It passes a listener that forwards progress, failure and completion to the dialog and hands the
 * finished APK to the installer.
 */
package com.bravarex.update

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.file.installApkFile
import app.address.MiscUtils
import app.update.DownloadServiceConnection
import app.update.UpdateConfig
import app.update.UpdateDialogClickListener
import app.update2.DownloadListener
import app.update2.UpdateDialog2
import app.update2.UpdateInfo
import com.bravarex.update.provider.UpdateProvider
import com.bravarex.update.service.DownloadService
import java.io.File

abstract class UpdateDialogFragment : DialogFragment(){

    var apkFile: File? = null
    lateinit var updateDialog: UpdateDialog2

    lateinit var updateInfo: UpdateInfo
    var title: String = ""
    var iconRes: Int = DEFAULT_VALUE

    var dismissListener: DialogInterface.OnDismissListener? = null

    abstract fun createUpdateDialog(): UpdateDialog2

    /**
     * The intent extras below are read back from UpdateConfig, so these assignments must happen
     * before the intent is built.
     */
    fun startDownload() {
        UpdateConfig.updateInfo = this.updateInfo
        UpdateConfig.title = this.title
        UpdateConfig.iconRes = this.iconRes

        val activity = requireActivity()
        val listener = object : DownloadListener {

            override fun onError(isManual: Boolean, e: Throwable?) {
                updateDialog.onFinish(false)
                e?.printStackTrace()
            }

            override fun onDownloaded(isManual: Boolean, file: File) {
                apkFile = file
                updateDialog.onFinish(true)
                try {
                    // Install failures are only logged, so the dialog keeps showing the finished
                    // state.
                    installApkFile(requireContext(), file, UpdateProvider.getAuthority(requireContext()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onProgress(progress: Float) {
                // Progress arrives as a fraction, so 0.42 is shown as 42.
                updateDialog.onProgress((progress * 100).toInt())
            }

            override fun onStart() {}

        }
        val intent = Intent(activity, DownloadService::class.java)
                .putExtra("title", UpdateConfig.title)
                .putExtra("icon", UpdateConfig.iconRes)
                .putExtra("updateInfo", UpdateConfig.updateInfo)
        // The binding is made on the activity rather than the fragment, and BIND_AUTO_CREATE
        // creates the service if it is not already running.
        activity.bindService(intent, DownloadServiceConnection(listener, activity), Context.BIND_AUTO_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "") ?: ""
        // getInt returns 0 for a missing key, which equals DEFAULT_VALUE.
        iconRes = arguments?.getInt("icon") ?: DEFAULT_VALUE
        // When there are no arguments, null is cast to the non-null UpdateInfo, and the cast
        // throws.
        updateInfo = arguments?.getSerializable("info") as UpdateInfo
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        updateDialog = createUpdateDialog()
        updateDialog.apply {
            setupDialog(updateInfo)
            // The update button passes 0 to the shared click listener and the install button
            // passes 1.
            getUpdateButton().setOnClickListener(UpdateDialogClickListener(this@UpdateDialogFragment, 0))
            getRefuseButton().visibility =
                    if (!updateInfo.isForceUpdate) View.VISIBLE
                    else View.GONE
            getRefuseButton().setOnClickListener { this@UpdateDialogFragment.dismiss() }
            getInstallButton().setOnClickListener(UpdateDialogClickListener(this@UpdateDialogFragment, 1))
            //Show as finished if the apk is already downloaded
            if (MiscUtils.isApkReady(requireContext(), updateInfo))
                onFinish(true)
        }
        // The subclass's UpdateDialog2 must also be a Dialog, or this cast throws.
        val dialog = updateDialog as Dialog
        //Cancelable if force update is disabled
        isCancelable = !updateInfo.isForceUpdate
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //Dispatch the event to any listeners who care
        dismissListener?.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
