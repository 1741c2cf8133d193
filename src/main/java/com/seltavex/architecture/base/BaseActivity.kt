package com.seltavex.architecture.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.seltavex.architecture.widget.LoadingDialog

/**
 * Sets the layout, then runs setSystemBar, initView, initData and setEvent in that order.
 */
abstract class BaseActivity : AppCompatActivity(), LoadingDialog2 {

    private var loadingDialog: LoadingDialog? = null

    /** 0 when the screen sets its own content view. */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun setEvent()

    protected open fun setSystemBar() {}

    /** Sets the content view: the layout of getLayoutId, unless that is 0. */
    protected open fun setContent() {
        val layoutId = getLayoutId()
        if (layoutId != 0) setContentView(layoutId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
        setSystemBar()
        initView()
        initData()
        setEvent()
    }

    override fun loading(cancelable: Boolean) {
        val dialog = loadingDialog ?: LoadingDialog(this, cancelable).apply {
            setCanceledOnTouchOutside(false)
        }.also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.setCancelable(cancelable)
            dialog.show()
        }
    }

    override fun dismiss() {
        if (!isFinishing && loadingDialog?.isShowing == true) {
            loadingDialog?.cancel()
        }
    }
}
