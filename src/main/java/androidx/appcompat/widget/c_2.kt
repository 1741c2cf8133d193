package androidx.appcompat.widget

import androidx.fragment.app.Fragment
import com.bravarex.chat.R

/** Puts the focus on the password screen's first field. */
class c_2(private val fragment: Fragment) : Runnable {
    override fun run() {
        val view = fragment.view ?: (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: return
        (view.findViewById(R.id.et_old_pwd) ?: view.findViewById(R.id.et_first_pwd) ?: view.findViewById<android.view.View>(R.id.password))?.requestFocus()
    }
}
