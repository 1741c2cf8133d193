package com.bravarex.chat.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.chat.media.ImageLoaderEngine
import com.forjrking.lubankt.Luban
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File
import android.view.View
import app.ui.ext.ToastUtils
import app.ui.ext.loadImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditAvatarBinding
import com.bravarex.chat.vm.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * 头像: the account's avatar (the "avatar" extra); the picture picked for it is uploaded and becomes
 * the new avatar.
 */
@Route(path = "/main/edit_avatar")
class EditAvatarActivity : BizActivity() {

    val viewModel: AccountViewModel by viewModel()

    /** The picture made from the picked one while it is edited; deleted when done. */
    var tempUri: Uri? = null

    private val binding by init { ActivityEditAvatarBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.chat_tip_avatar))
        binding.pvImage.loadImage(intent.getStringExtra("avatar"), R.mipmap.default_avatar_big)
    }

    override fun initData() {
        viewModel.stateLive.observe(this) { onLoadState(this, it) }
        viewModel.avatarLiveData.observe(this) { handleChanged(this, it) }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener { openGallery() }
        binding.titleBar.setRightText(getString(R.string.chat_action_open_photo))
    }

    /**
     * Once storage is allowed, a gallery-only, single-image, uncompressed selection; else a toast
     * (androidx.camera.core.impl.utils.futures.a_2 case 15, PermissionX's answer).
     */
    private fun openGallery() {
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request { allGranted, _, _ ->
            if (!allGranted) return@request ToastUtils.show(this, R.string.biz_permission_not_granted)
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCompress(false)
                .isCamera(false).theme(R.style.chat_picture_style).imageEngine(ImageLoaderEngine.instance)
                .forResult(AvatarPickResultListener(this))
        }
    }

    /** The cropped picture (UCrop) is compressed (Luban) into the cache's Pictures folder, then uploaded. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != UCrop.REQUEST_CROP || resultCode != Activity.RESULT_OK) return
        val cropped = data?.getParcelableExtra<Uri?>(UCrop.EXTRA_OUTPUT_URI)
            ?: return ToastUtils.show(this, R.string.chat_tips_img_not_exist)
        Luban.with(this).load(cropped).apply {
            outPutDir = File(externalCacheDir ?: cacheDir, "/Pictures").apply { mkdirs() }.absolutePath
            compressObserver {
                onStart = EditAvatarLoadingAction(this@EditAvatarActivity)
                onSuccess = AvatarFileSelectedAction(this@EditAvatarActivity)
                onError = AvatarErrorHandler(this@EditAvatarActivity)
                onCompletion = TempFileCleanupAction(this@EditAvatarActivity)
            }
        }.launch()
    }

    fun deleteTempFile() {
        tempUri?.let { contentResolver.delete(it, null, null) }
        tempUri = null
    }

    companion object {
        @JvmStatic
        fun onLoadState(activity: EditAvatarActivity, state: LoadingState) = activity.setupLoading(state)

        /** The new avatar is saved: shown in place of the old one. */
        @JvmStatic
        fun handleChanged(activity: EditAvatarActivity, path: String) {
            ToastUtils.show(activity, R.string.chat_tip_avatar_edit_success)
            activity.binding.pvImage.loadImage(path, R.mipmap.default_avatar_big)
        }
    }
}
