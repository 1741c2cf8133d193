/*
 * Routes LiveData changes on the chat screen to one of ten static handlers on the activity, chosen
 * by the kind passed at construction. Each new value is cast to the type that handler takes. An
 * instance must observe a LiveData whose values match its kind, since the cast happens on every
 * change.
 */
package app.chat.mute;

import androidx.lifecycle.Observer;

import com.bravarex.chat.conversation.ChatActivity;

import java.util.List;

import model.ContactError;
import model.Group;
import kotlin.Pair;
import app.chat.data.ChatMessage;
import app.chat.target.MessageEvent;
import app.chat.target.GroupMemberInfo;
import state.LoadingState;

public final class ChatLiveDataObserver implements Observer {
    public final int type;
    public final ChatActivity activity;

    public ChatLiveDataObserver(ChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 8 each have a handler; 9 and any other value, negative included, go to the
        // message event handler. A null value passes the cast and reaches the handler as null.
        switch (this.type) {
            case 0:
                ChatActivity.onPairChanged(this.activity, (Pair) obj);
                return;
            case 1:
                ChatActivity.onLoadingStateChanged(this.activity, (LoadingState) obj);
                return;
            case 2:
                ChatActivity.onMessageAdded(this.activity, (ChatMessage) obj);
                return;
            case 3:
                ChatActivity.onContactErrorChanged(this.activity, (ContactError) obj);
                return;
            case 4:
                ChatActivity.onGroupChanged(this.activity, (Group) obj);
                return;
            case 5:
                ChatActivity.onIntegerChanged(this.activity, (Integer) obj);
                return;
            case 6:
                ChatActivity.onListChanged(this.activity, (List) obj);
                return;
            case 7:
                ChatActivity.onMessageUpdated(this.activity, (ChatMessage) obj);
                return;
            case 8:
                ChatActivity.onGroupMemberInfoChanged(this.activity, (GroupMemberInfo) obj);
                return;
            default:
                ChatActivity.onMessageEvent(this.activity, (MessageEvent) obj);
                return;
        }
    }
}
