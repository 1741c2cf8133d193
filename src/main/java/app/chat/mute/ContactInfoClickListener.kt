package app.chat.mute

import android.view.View
import app.ui.ext.DebouncedClickListener
import b4.FocusUser
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.conversation.MessageFocusDialogFragment

/** A focus list row's click (at most one each [interval] ms): the user's contact info (/main/contact_info). */
class ContactInfoClickListener(view: View, interval: Long, fragment: MessageFocusDialogFragment, user: FocusUser) :
    View.OnClickListener by DebouncedClickListener(view, interval, View.OnClickListener {
        ARouter.getInstance().build("/main/contact_info").withString("address", user.uid).navigation(fragment.requireContext())
    })
