/*
 * A LiveData observer for SetEncryptPasswordFragment whose constructor type picks how each emitted
 * value is applied. Types 0 and 1 drive the loading state and the error text. Type 2 handles a
 * finished bind, then attaches a new type 3 observer to findLocalAccount. Bind, local account
 * lookup and navigation to the main screen therefore run in that order.
 */
package app.security.observers

import android.content.Intent
import androidx.lifecycle.Observer
import app.file.hideKeyboard
import com.bravarex.chat.R
import com.bravarex.chat.security.SetEncryptPasswordFragment
import state.LoadingState
import router.ARouterHelper
import util.toast

class FragmentObserver(
    private val fragment: SetEncryptPasswordFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(origin: Any?) {
        // 0: loading state, 1: error tip, 2: account bound, other: local account found
        when (type) {
            0 -> {
                val state = origin as LoadingState
                fragment.handleLoadState(state)
            }

            1 -> {
                val resId = origin as Int?
                when (resId) {
                    // An id of 0 clears the error text, and any other value is resolved with
                    // getString.
                    0 -> fragment.binding.tvError.text = ""
                    else -> fragment.binding.tvError.text = fragment.getString(resId!!)
                }
            }

            2 -> {
                val address = origin as String?
                fragment.dismiss()
                hideKeyboard(fragment.binding.etFirstPwd)
                fragment.toast(R.string.chat_tips_bind_account_success)
                // This observer is chained on the fragment's lifecycle, and the else branch
                // receives the looked-up address.
                fragment.viewModel.findLocalAccount(address!!).observe(
                    fragment, FragmentObserver(fragment, 3)
                )
            }

            else -> {
                val address = origin as String?
                fragment.dismiss()
                // The main screen receives the address as importAddress, and
                // FLAG_ACTIVITY_CLEAR_TOP drops activities above it from the back stack.
                ARouterHelper.getInstance().build("/app/main")
                    .withString("importAddress", address)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(fragment.requireContext())
            }
        }
    }
}
