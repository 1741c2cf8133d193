/*
 * One click listener shared by three screens, which picks its action from the screen it was built
 * with: the file list opens file search for its chat, the change-password screen hands its three
 * trimmed entries to its view model, and the set-password screen sets the first entry when it
 * passes the view model's check and equals the second.
 */
package app.click

import android.view.View
import app.chat.target.ChatTarget
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.media.ChatFileFragment
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.bravarex.chat.security.UpdateEncryptPasswordFragment

/** The password screens' submit button; the chat file list's search entry. */
class ClickDispatcher private constructor(private val target: Any) : View.OnClickListener {
    /**
     * The private constructor takes Any; these public ones limit the target to the three screens
     * onClick handles.
     */
    constructor(t: SetEncryptPasswordFragment) : this(t as Any)
    constructor(t: UpdateEncryptPasswordFragment) : this(t as Any)
    constructor(t: ChatFileFragment) : this(t as Any)

    override fun onClick(view: View) {
        when (val t = target) {
            // The file list's search: files of this chat by name.
            is ChatFileFragment -> ARouter.getInstance().build("/main/search_file")
                .withSerializable("chatTarget", ChatTarget(t.channelType, t.target)).navigation()
            is UpdateEncryptPasswordFragment -> t.viewModel.updatePassword(
                t.binding.etOldPwd.text.toString().trim(), t.binding.etNewPwd.text.toString().trim(),
                t.binding.etNewPwdAgain.text.toString().trim())
            is SetEncryptPasswordFragment -> {
                val first = t.binding.etFirstPwd.text.toString().trim()
                // A mismatch or a failed check does nothing here.
                if (t.viewModel.checkPassword(first) && first == t.binding.etSecondPwd.text.toString().trim()) t.viewModel.setPassword(first)
            }
        }
    }
}
