/*
 * Forwards a permission request result to one of two chat screen handlers, chosen by the kind
 * given at construction.
 */
package app.chat.mute;

import com.bravarex.chat.conversation.ChatActivity;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public final class ChatResultListener implements RequestCallback {
    public final int type;
    public final ChatActivity activity;

    public ChatResultListener(ChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Kind 0 goes to onPermissionResult; any other value goes to onPermissionRequestResult.
        if (this.type != 0) {
            ChatActivity.onPermissionRequestResult(this.activity, allGranted, grantedList, deniedList);
        } else {
            ChatActivity.onPermissionResult(this.activity, allGranted, grantedList, deniedList);
        }
    }
}
