/*
 * A bottom-sheet dialog that shows the logged-in user's masked profile. On confirm it passes that
 * profile to the caller as a JSON string. The caller sets the title, avatar and both callbacks
 * before setup, and the user comes from the injected AppSettings session.
 */
package com.bravarex.chat.biz.ui

import android.view.View
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizBottomDialogFragment
import com.bravarex.chat.biz.databinding.DialogUserInfoAuthBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravarex.chat.biz.base.BizFragment.FragmentBindingDelegate
import app.utils.maskAccount
import app.utils.maskAddress
import org.json.JSONObject
import org.koin.android.ext.android.inject
import settings.AppSettings
import app.ui.ext.ToastUtils
import app.ui.ext.loadImage
import app.ui.ext.setDebouncedClickListener

class UserInfoAuthDialogFragment : BizBottomDialogFragment() {
    
    var title: String = ""
    var avatarUrl: String = ""
    /**
     * Gets the profile JSON built at confirm, and the dialog is dismissed right after.
     */
    var onConfirmCallback: ((String) -> Unit)? = null
    /**
     * Is always passed the literal cancel.
     */
    var onCancelCallback: ((String) -> Unit)? = null
    
    private val userSession by inject<AppSettings>()
    private val binding by FragmentBindingDelegate(DialogUserInfoAuthBinding::class.java, this)
    
    override fun createContentView(): View = binding.root
    
    override fun setupDialog(dialog: BottomSheetDialog) {
        binding.tvTitle.text = title
        // An empty avatarUrl hides the header image instead of loading it.
        if (avatarUrl.isEmpty()) {
            binding.ivAvatar.visibility = View.GONE
        }else {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatar.loadImage(avatarUrl)
        }
        
        val currentUser = userSession.current.value
        // For a missing or logged-out user, a toast is shown and setup ends early, so neither
        // button gets a listener and the dialog stays cancelable.
        if (currentUser == null) {
            ToastUtils.show(this, "用户信息获取失败")
            return
        }
        
        if (!currentUser.isLogin()) {
            ToastUtils.show(this, "用户未登录")
            return
        }
        
        // 禁止返回键关闭菜单
        isCancelable = false
        
        binding.avatar.loadImage(currentUser.avatar, R.mipmap.default_avatar_round)
        // An empty nickname falls back to the masked address, so the address can show twice.
        binding.tvNick.text = currentUser.nickname.takeIf { it.isNotEmpty() } ?: maskAddress(
            currentUser.address
        )
        binding.tvAddress.text = maskAddress(currentUser.address)
        // Only a null phone hides the row; an empty string still shows it, masked.
        currentUser.phone?.let { phone ->
            binding.slPhone.visibility = View.VISIBLE
            binding.tvPhone.text = maskAccount(phone)
        } ?: run {
            binding.slPhone.visibility = View.GONE
        }
        
        currentUser.email?.let { email ->
            binding.slEmail.visibility = View.VISIBLE
            binding.tvEmail.text = maskAccount(email)
        } ?: run {
            binding.slEmail.visibility = View.GONE
        }
        
        // Both buttons use a 500 ms debounce window and dismiss after their callback runs.
        setDebouncedClickListener(binding.btnCancel, 500) {
            onCancelCallback?.invoke("cancel")
            dismiss()
        }
        
        setDebouncedClickListener(binding.btnConfirm, 500) {
            // The JSON uses currentUser as captured at setup, not reread on click. With org.json,
            // putting a null phone or email removes that key, so those fields are simply absent.
            val json = JSONObject().apply {
                put("address", currentUser.address)
                put("nickname", currentUser.nickname)
                put("avatar", currentUser.avatar)
                put("phone", currentUser.phone)
                put("email", currentUser.email)
            }
            onConfirmCallback?.invoke(json.toString())
            dismiss()
        }
    }
}
