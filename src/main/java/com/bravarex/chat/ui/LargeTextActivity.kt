/*
 * A full-screen activity on the route /main/large_text shows the content of one chat message, or
 * of the message it references when isRef is set. initView injects the route extras, pads the text
 * below the status bar and fills it. A click on the root or the text calls onBackPressed, and
 * finish plays a zoom-down transition.
 */
package com.bravarex.chat.ui

import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityLargeTextBinding
import app.chat.data.ChatMessage
import statusbar.StatusBarHelper
import systembar.ViewUtils

@Route(path = "/main/large_text")
class LargeTextActivity : BizActivity() {

    @JvmField
    @Autowired
    var message: ChatMessage? = null

    @JvmField
    @Autowired
    var isRef = false

    private val binding: ActivityLargeTextBinding by BizActivity.BindingDelegate(ActivityLargeTextBinding::class.java, this)

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the zoom-down animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.biz_zoom_down_in, R.anim.biz_zoom_down_out)
    }

    override fun getRoot(): View = binding.root

    override fun initView() {
        // This call must come first, because message and isRef are read below and only this
        // injection sets them.
        ARouter.getInstance().inject(this)
        // Keep the text clear of the status bar
        binding.tvContent.apply {
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = paddingRight
            val paddingBottom = paddingBottom
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(this@LargeTextActivity)
            // The status bar's height is added to the existing top padding; for example, 16px of
            // padding and a 24px bar give 40px.
            setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
        }
        // With isRef set, a message without a reference yields null, and the text view then keeps
        // the text it already had.
        val message = if (isRef) {
            message?.reference?.message
        } else {
            message
        }
        message?.let {
            binding.tvContent.text = it.msg.content
        }
    }

    override fun initData() {

    }

    override fun setSystemBar() {
        ViewUtils.makeStatusBarTransparent(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun setEvent() {
        binding.root.setOnClickListener { onBackPressed() }
        binding.tvContent.setOnClickListener { onBackPressed() }
    }

    companion object {
        /** app.click.ClickDispatcher2 case 20: a click anywhere goes back. */
        @JvmStatic
        fun handleClick(activity: LargeTextActivity, view: View) = activity.onBackPressed()
    }
}
