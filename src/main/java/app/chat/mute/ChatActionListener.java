/*
 * Forwards a permission request result or a dialog confirmation to the chat screen's static
 * handlers, picking the permission handler by the kind given at construction.
 */
package app.chat.mute;

import com.bravarex.chat.conversation.ChatActivity;

import java.util.List;

import dialog.ConfirmListener;
import com.permissionx.guolindev.callback.RequestCallback;

public final class ChatActionListener implements RequestCallback, ConfirmListener {
    public final int type;
    public final ChatActivity activity;

    public ChatActionListener(ChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ChatActivity.onConfirmed(this.activity);
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Kind 0 goes to the check handler and every other value to the grant handler; onConfirm
        // ignores the kind.
        if (this.type != 0) {
            ChatActivity.onPermissionGrantResult(this.activity, allGranted, grantedList, deniedList);
        } else {
            ChatActivity.onPermissionCheckResult(this.activity, allGranted, grantedList, deniedList);
        }
    }
}
