package com.bravarex.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.luck.picture.lib.camera.CustomCameraType
import com.luck.picture.lib.camera.listener.CaptureListener
import com.luck.picture.lib.camera.listener.ClickListener
import com.luck.picture.lib.camera.view.CaptureLayout
import java.io.File

/**
 * The camera's screen (CameraX; the camera is a device) under PictureSelector's capture buttons
 * ([mode]: CustomCameraType's): the photo taken goes back under "result" as its Uri.
 */
@Route(path = "/main/capture")
class CaptureActivity : BizActivity(), CaptureListener {
    @JvmField
    @Autowired
    var mode = CustomCameraType.BUTTON_STATE_ONLY_CAPTURE

    private val previewView by lazy { PreviewView(this) }
    private val captureLayout by lazy { CaptureLayout(this) }
    private val controller by lazy { LifecycleCameraController(this) }

    override fun getRoot(): View = FrameLayout(this).apply {
        addView(previewView)
        addView(captureLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun initView() {
        captureLayout.setButtonFeatures(mode)
        captureLayout.setCaptureListener(this)
        // The back button (futures/a_2 case 13).
        captureLayout.setLeftClickListener(ClickListener { onScanClick(this) })
        controller.bindToLifecycle(this)
        previewView.controller = controller
    }

    override fun initData() {}

    override fun setEvent() {}

    override fun takePictures() {
        val file = File(cacheDir, "capture_${System.currentTimeMillis()}.jpeg")
        controller.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) = onPictureSuccess(file.path)
                override fun onError(exception: ImageCaptureException) = finish()
            })
    }

    fun onPictureSuccess(path: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("result", Uri.fromFile(File(path))))
        finish()
    }

    override fun recordShort(time: Long) {}
    override fun recordStart() {}
    override fun recordEnd(time: Long) {}
    override fun recordZoom(zoom: Float) {}
    override fun recordError() {}

    companion object {
        @JvmStatic
        fun onScanClick(activity: CaptureActivity) = activity.finish()
    }
}
