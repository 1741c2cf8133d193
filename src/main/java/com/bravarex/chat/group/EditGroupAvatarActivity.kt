/*
 * Shows a group's avatar and, when the route allows editing, lets the user replace it with an
 * image from the gallery or camera. The title bar's right action opens a photo dialog. A gallery
 * pick or a camera shot is then passed to PhotoUtils.startCrop. The crop result returns through
 * onActivityResult, where Luban compresses the image into a cache folder and hands the outcome to
 * four observer objects. View-model live data go to dispatcher objects, and the companion's static
 * handlers update the loading state and the shown image.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.forjrking.lubankt.Luban
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.base.BizFileProvider
import com.bravarex.chat.databinding.ActivityEditGroupAvatarBinding
import com.bravarex.chat.widget.SelectPhotoDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import avatarimage.AvatarImages
import app.ui.ext.ToastUtils
import app.chat.media.ImageLoaderEngine
import app.file.ResultUtils
import listener.SelectPhotoListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import photo.PhotoUtils
import state.LoadingState
import statusbar.StatusBarHelper
import java.io.File

/**
 * 群头像编辑
 */
@Route(path = "/main/edit_group_avatar")
class EditGroupAvatarActivity : BizActivity() {
    /**
     * Filled from the route's extras only when ARouter injects into this activity in initView; it
     * stays 0 until then.
     */
    @Autowired
    @JvmField
    var groupId: Long = 0

    /**
     * Defaults to false, so the change-avatar action stays hidden unless the route passes true.
     */
    @Autowired
    @JvmField
    var canEdit: Boolean = false

    /**
     * May stay null when the route supplies no avatar; it is passed unchanged to the loader
     * together with the default room placeholder.
     */
    @Autowired
    @JvmField
    var avatar: String? = null

    val viewModel: GroupViewModel by viewModel()

    private val binding by init { ActivityEditGroupAvatarBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    /**
     * Makes the status bar transparent, so the title bar gets status-bar padding to keep it below
     * the system icons.
     */
    override fun setSystemBar() {
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0)
        StatusBarHelper.addStatusBarPadding(this, binding.titleBar)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun initData() {
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.groupName.observe(this, app.binding.ObserverDispatcher(this))
    }

    override fun initView() {
        // Injection has to run before the next two lines, because they read canEdit and avatar;
        // without it those lines would see the field defaults.
        ARouter.getInstance().inject(this)
        binding.titleBar.setRightVisible(canEdit)
        AvatarImages.load(binding.pvImage, avatar, R.mipmap.default_avatar_room_big)
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { onBackPressed() }
        binding.titleBar.setOnRightClickListener {
            showOptions()
        }
        // The label is set for every launch, but whether the action shows is decided only by
        // canEdit in initView.
        binding.titleBar.setRightText(getString(R.string.chat_action_change_avatar))
    }

    private fun showOptions() {
        SelectPhotoDialog.create(this, object : SelectPhotoListener {
            override fun onOpenGallery() {
                // 调用相册
                PictureSelector.create(this@EditGroupAvatarActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCompress(false)
                    .isCamera(false)
                    .theme(R.style.chat_picture_style)
                    .imageEngine(ImageLoaderEngine.instance)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // A null or empty selection shows the missing-image toast and starts
                            // no crop.
                            if (result.isNullOrEmpty()) {
                                ToastUtils.show(
                                    this@EditGroupAvatarActivity,
                                    R.string.chat_tips_img_not_exist
                                )
                                return
                            }
                            val media = result[0]
                            if (media.path == null) {
                                ToastUtils.show(
                                    this@EditGroupAvatarActivity,
                                    R.string.chat_tips_img_not_exist
                                )
                                return
                            }
                            // A content-style path is parsed straight into a Uri. A plain file
                            // path is first wrapped as a provider Uri using this app's authority,
                            // so the crop step always receives a Uri.
                            if (ResultUtils.isUriPath(media.path)) {
                                // 是Content类型
                                PhotoUtils.startCrop(
                                    this@EditGroupAvatarActivity,
                                    Uri.parse(media.path)
                                )
                            } else {
                                val file = File(media.path)
                                PhotoUtils.startCrop(
                                    this@EditGroupAvatarActivity,
                                    ResultUtils.fileToUri(
                                        file, this@EditGroupAvatarActivity,
                                        BizFileProvider.getAuthority(this@EditGroupAvatarActivity)
                                    )
                                )
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }

            override fun onTakePhoto() {
                val request = PermissionX.init(this@EditGroupAvatarActivity)
                    .permissions(PhotoUtils.CAMERA_PERMISSIONS)
                PhotoUtils.applyExplainDialogs(request, this@EditGroupAvatarActivity)
                // The camera opens only when every requested permission is granted; a partial or
                // full denial does nothing further.
                request.request { allGranted, _, _ ->
                    if (allGranted) {
                        PhotoUtils.takePhoto(this@EditGroupAvatarActivity, REQUEST_TAKE_PHOTO)
                    }
                }
            }

        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The camera result carries its image Uri under the "result" extra. A missing Uri
            // shows the toast and returns before any crop starts.
            REQUEST_TAKE_PHOTO -> if (resultCode == Activity.RESULT_OK) {
                val resultUri = data?.getParcelableExtra<Uri?>("result")
                resultUri ?: run {
                    ToastUtils.show(this@EditGroupAvatarActivity, R.string.chat_tips_img_not_exist)
                    return
                }
                PhotoUtils.startCrop(this@EditGroupAvatarActivity, resultUri)
            }
            // Only RESULT_OK continues to compression. RESULT_ERROR shows the crop error, and any
            // other result code, such as a cancel, is ignored.
            UCrop.REQUEST_CROP -> if (resultCode == Activity.RESULT_OK) {
                val corpUri = data?.getParcelableExtra<Uri?>(UCrop.EXTRA_OUTPUT_URI)
                corpUri ?: run {
                    ToastUtils.show(this@EditGroupAvatarActivity, R.string.chat_tips_img_not_exist)
                    return
                }
                Luban.with(this).load(corpUri).apply {
                    // Compressed output goes to a Pictures folder under the external cache, or
                    // under the internal cache when externalCacheDir is null. The folder is
                    // created if it is missing.
                    outPutDir = (externalCacheDir ?: cacheDir).run {
                        val dst = File(this, "/Pictures")
                        if (!dst.exists()) {
                            dst.mkdirs()
                        }
                        dst.absolutePath
                    }
                    // Each callback object receives this activity: onStart and onCompletion hold
                    // the loading actions, and onSuccess and onError handle the result.
                    compressObserver {
                        onStart = EditGroupAvatarLoadingAction(this@EditGroupAvatarActivity)
                        onSuccess = AvatarPickedHandler(this@EditGroupAvatarActivity)
                        onError = AvatarErrorHandler(this@EditGroupAvatarActivity)
                        onCompletion = EditGroupAvatarDismissAction(this@EditGroupAvatarActivity)
                    }
                }.launch()
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // 裁剪失败
                val cause = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as? Throwable
                // Shows the Throwable's message when the crop error extra holds one, and otherwise
                // a fixed fallback text.
                ToastUtils.show(
                    this@EditGroupAvatarActivity, cause?.message ?: "裁剪失败，未知错误"
                )
            }
        }
    }

    companion object {
        /**
         * Used both when launching the camera and when matching in onActivityResult, so it must
         * differ from UCrop.REQUEST_CROP; a clash would send crop results into the camera branch,
         * which is listed first.
         */
        const val REQUEST_TAKE_PHOTO = 100

        /** app.utils.ObserverDispatcher case 10. */
        @JvmStatic
        fun handleLoadState(activity: EditGroupAvatarActivity, state: LoadingState) {
            // Forwards the view model's loading state to the base activity's loading display.
            activity.setupLoading(state)
        }

        /** app.binding.ObserverDispatcher case 10: the new avatar. */
        @JvmStatic
        fun handleAvatarChanged(activity: EditGroupAvatarActivity, s: String?) {
            // The success toast appears before the new image is loaded into the same view and with
            // the same placeholder as initView.
            ToastUtils.show(activity, R.string.chat_tip_avatar_edit_success)
            AvatarImages.load(activity.binding.pvImage, s, R.mipmap.default_avatar_room_big)
        }
    }
}
