package com.bravarex.chat.ui

import android.net.Uri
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
