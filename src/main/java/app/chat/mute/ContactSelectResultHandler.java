/*
 * Handles an activity result, depending on which constructor built it: as a chosen chat target for
 * the chat screen, or as a list of users picked for the contact selection fragment.
 */
package app.chat.mute;

import androidx.activity.result.ActivityResultCallback;

import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.ui.ContactSelectFragment;

import java.util.List;

import app.chat.target.ChatTargetOwner;

public final class ContactSelectResultHandler implements ActivityResultCallback {
    public final int type;
    public final Object target;

    public ContactSelectResultHandler(ChatActivity chatActivity) {
        this.type = 0;
        this.target = chatActivity;
    }

    public ContactSelectResultHandler(ContactSelectFragment contactSelectFragment) {
        this.type = 1;
        this.target = contactSelectFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        if (this.type != 0) {
            ContactSelectFragment contactSelectFragment = (ContactSelectFragment) this.target;
            List list = (List) obj;
            // A null or empty list, such as from a cancelled pick, leaves the fragment untouched.
            boolean isEmpty = true;
            if (list != null && !list.isEmpty()) {
                isEmpty = false;
            }
            if (!isEmpty) {
                contactSelectFragment.onUsersSelected(list);
            }
            return;
        }
        // Kind 0 passes the result straight on; a null result reaches the handler as null.
        ChatActivity.onTargetSelected((ChatActivity) this.target, (ChatTargetOwner) obj);
    }
}
