package androidx.appcompat.widget

import androidx.fragment.app.Fragment
import com.bravarex.chat.R
import com.bravarex.chat.account.AccountFragment

/** Puts the focus on the password screen's first field; for the account tab (log out), closes its screen. */
class c_2 private constructor(private val fragment: Fragment, private val kind: Int) : Runnable {
    constructor(fragment: Fragment) : this(fragment, 0)

    constructor(fragment: AccountFragment) : this(fragment, 1)

    override fun run() {
        if (kind == 1) {
            fragment.activity?.finish()
            return
        }
        val view = fragment.view ?: (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: return
        (view.findViewById(R.id.et_old_pwd) ?: view.findViewById(R.id.et_first_pwd) ?: view.findViewById<android.view.View>(R.id.password))?.requestFocus()
    }
}
