package app.click

import android.view.View
import com.bravarex.chat.login.words.ImportMnemFragment

/** The import screen's confirm button: imports the account of the words entered. */
class ConfirmClickDispatcher(private val fragment: ImportMnemFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.importMnemonic(fragment.binding.etMnem.text.toString())
    }
}
