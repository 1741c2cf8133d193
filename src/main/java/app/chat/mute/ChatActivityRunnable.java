/*
 * Deferred task on ChatActivity: type 0 runs the activity's static delayed-task hook, and any
 * other type focuses the chat input field and brings up the soft keyboard.
 */
package app.chat.mute;

import com.bravarex.chat.conversation.ChatActivity;

import app.file.KeyboardUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatActivityRunnable implements Runnable {
    public final int type;
    public final ChatActivity activity;

    public ChatActivityRunnable(ChatActivity chatActivity, int i) {
        this.type = i;
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatActivity.onDelayedTask(this.activity);
                return;
            default:
                ChatActivity chatActivity = this.activity;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // Reaches the edit text through the activity's binding, so the view must already
                // be inflated when this runs.
                KeyboardUtilsKt.showKeyboard(chatActivity.getBinding().chatInputView.binding.etInput);
                return;
        }
    }
}
