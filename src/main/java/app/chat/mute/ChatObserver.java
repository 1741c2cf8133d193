/*
 * Routes LiveData changes on the chat screen to one of eight activity handlers selected by the
 * kind given at construction, casting each new value to that handler's type.
 */
package app.chat.mute;

import androidx.lifecycle.Observer;

import com.bravarex.chat.conversation.ChatActivity;

import company.CompanyUser;
import kotlin.Unit;
import app.chat.data.ChatMessage;
import bean.MuteParams;

public final class ChatObserver implements Observer {
    public final int type;
    public final ChatActivity activity;

    public ChatObserver(ChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 3, 4 and the default all carry an Integer but go to different handlers. Swapping
        // those kind numbers still compiles and runs, yet calls the wrong handler. Any value above
        // 6 or below 0 reaches onNumberChanged.
        switch (this.type) {
            case 0:
                ChatActivity.onFlagChanged(this.activity, (Boolean) obj);
                return;
            case 1:
                ChatActivity.onMessageChanged(this.activity, (ChatMessage) obj);
                return;
            case 2:
                ChatActivity.onCompanyUserChanged(this.activity, (CompanyUser) obj);
                return;
            case 3:
                ChatActivity.onCountChanged(this.activity, (Integer) obj);
                return;
            case 4:
                ChatActivity.onIndexChanged(this.activity, (Integer) obj);
                return;
            case 5:
                ChatActivity.onEvent(this.activity, (Unit) obj);
                return;
            case 6:
                ChatActivity.onMuteParamsChanged(this.activity, (MuteParams) obj);
                return;
            default:
                ChatActivity.onNumberChanged(this.activity, (Integer) obj);
                return;
        }
    }
}
