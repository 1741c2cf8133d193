package app.observer

import androidx.lifecycle.Observer
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.login.words.ImportMnemFragment

/**
 * The outcome of importing words: null is a failure (a toast says so and the words stay for
 * another try); Unit means the account is logged in, so the main screen opens and the import
 * screen closes.
 */
class ImportAccountObserver(private val fragment: ImportMnemFragment) : Observer<Unit?> {
    override fun onChanged(result: Unit?) {
        if (result == null) {
            ToastUtils.show(fragment, R.string.chat_login_mnem_import_fail)
            return
        }
        fragment.context?.applicationContext?.let { ToastUtils.show(it, R.string.chat_login_mnem_import_success) }
        ARouter.getInstance().build("/app/main").navigation()
        fragment.activity?.finish()
    }
}
