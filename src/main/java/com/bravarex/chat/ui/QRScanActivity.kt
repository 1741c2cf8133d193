package com.bravarex.chat.ui

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.chat.media.ImageLoaderEngine
import app.utils.QrCodeDecoder
import app.ui.ext.ToastUtils
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.widget.CustomTitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import qrcode.QrScanner
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫一扫: reads a QR code and routes what it holds. The camera's frames (a device), like a picked
 * image (QRScanResultCallback), are decoded with zxing and the text handed to onResult.
 */
@Route(path = "/main/qr_scan")
class QRScanActivity : BizActivity() {

    override fun getRoot(): View = layoutInflater.inflate(R.layout.activity_qr_scan, null)

    override fun initView() {
        findViewById<CustomTitleBar>(R.id.ctb_title).setTitle(getString(R.string.chat_home_action_scan))
    }

    /** The camera is asked for (chat.ui.lambda.SelectionCallbacks type 1 hands the answer to onPermissionResult). */
    override fun initData() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .request { allGranted, granted, denied -> onPermissionResult(this, allGranted, granted, denied) }
    }

    override fun setEvent() {
        findViewById<CustomTitleBar>(R.id.ctb_title).setOnLeftClickListener { finish() }
        // The album: one picture, decoded by QRScanResultCallback (futures/a_2 case 18, PermissionX's answer).
        findViewById<View>(R.id.iv_gallery).setOnClickListener {
            PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request { allGranted, _, _ ->
                if (allGranted) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(false)
                        .isCamera(false).theme(R.style.chat_picture_style).imageEngine(ImageLoaderEngine.instance)
                        .forResult(QRScanResultCallback(this))
                } else {
                    ToastUtils.show(this, R.string.biz_permission_not_granted)
                }
            }
        }
    }

    /** A code was read: the scanner's handlers route it (else a web page, else the clipboard). */
    fun onResult(text: String) {
        QrScanner.handleScan(this, text)
        finish()
    }

    companion object {
        /** The camera (CameraX), once allowed, hands the first code read in what it sees to onResult; else only the album reads. */
        @JvmStatic
        fun onPermissionResult(activity: QRScanActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (!allGranted) return ToastUtils.show(activity, R.string.biz_permission_not_granted)
            val camera = LifecycleCameraController(activity)
            val executor = Executors.newSingleThreadExecutor()
            val handled = AtomicBoolean(false)
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) executor.shutdown() })
            camera.setImageAnalysisAnalyzer(executor) { frame ->
                val text = frame.use { QrCodeDecoder.decodeQrCode(it.toBitmap()) } ?: return@setImageAnalysisAnalyzer
                if (!handled.compareAndSet(false, true)) return@setImageAnalysisAnalyzer
                activity.runOnUiThread { camera.clearImageAnalysisAnalyzer(); activity.onResult(text) }
            }
            camera.bindToLifecycle(activity)
            activity.findViewById<PreviewView>(R.id.viewfinderView).controller = camera
        }
    }
}
