/*
 * Gives fragments a fixed setup order plus shared back-press and loading-dialog handling.
 * onCreateView inflates the layout from getLayoutId, then onViewCreated runs initView, initData
 * and initListener in that order. Loading calls go to the host activity when it implements
 * LoadingDialog2. Otherwise the fragment builds its own dialog on first use, and onDestroyView
 * closes and clears it. Back presses go to visible child handlers from the top down before the
 * child back stack is popped.
 */
package com.seltavex.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.seltavex.architecture.base.BackPressedHandler
import state.LoadingState
import com.seltavex.architecture.widget.LoadingDialog
import com.seltavex.architecture.base.LoadingDialog2

abstract class BaseFragment : Fragment(), LoadingDialog2, BackPressedHandler {

    /**
     * Built only when the host activity does not implement LoadingDialog2, and reset to null with
     * the view.
     */
    private var loadingDialog: LoadingDialog? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)
    protected abstract fun initData()
    protected abstract fun initListener()

    override fun handleBackPressed(): Boolean {
        val fragments: List<Fragment> = childFragmentManager.fragments
        if (fragments.isEmpty()) return false
        // Topmost visible child gets the first chance to consume the back press
        for (fragment in fragments.reversed()) {
            if (fragment is BackPressedHandler && fragment.isVisible && fragment.handleBackPressed()) {
                return true
            }
        }
        // No child took the press, so one child back-stack entry is popped. With two entries one
        // remains and true is returned; with none, false lets the caller handle it.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else
            false
    }

    override fun dismiss() {
        val activity = activity ?: return
        if (activity is LoadingDialog2) {
            activity.dismiss()
        } else {
            // Cancels only when the activity is not finishing and the dialog is on screen.
            if (!activity.isFinishing && loadingDialog?.isShowing == true) {
                loadingDialog?.cancel()
            }
        }
    }

    fun handleLoadState(loadingState: LoadingState) {
        if (loadingState.isLoading) {
            loading(loadingState.cancelable)
        } else {
            dismiss()
        }
    }


    override fun loading(cancelable: Boolean) {
        val activity = activity ?: return
        if (activity is LoadingDialog2) {
            activity.loading(cancelable)
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext(), cancelable).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        if (loadingDialog?.isShowing == false) {
            // The constructor flag applies only on first creation, so it is set again on each show
            // and later calls with a different value take effect.
            loadingDialog?.setCancelable(cancelable)
            loadingDialog?.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        initData()
        initListener()
    }

    override fun onDestroyView() {
        // The fragment's own dialog is closed with its view, so no window outlives it.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

}
