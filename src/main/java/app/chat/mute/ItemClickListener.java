/*
 * Routes list item clicks to one of three static handlers: two on the chat screen for a bottom
 * list dialog, and one on the server group editor for a history popup. Each handler receives both
 * stored objects plus the usual click arguments.
 */
package app.chat.mute;

import android.view.View;
import android.widget.AdapterView;

import com.bravarex.chat.contact.EditServerGroupActivity;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.widget.BottomListDialog;

import popup.HistoryPopup;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ItemClickListener(EditServerGroupActivity editServerGroupActivity, HistoryPopup historyAdapter) {
        this.type = 2;
        this.first = editServerGroupActivity;
        this.second = historyAdapter;
    }

    /**
     * Callers must pass 0 or 1 here. Any other value falls to the default branch, which casts the
     * dialog to the group editor type and fails.
     */
    public ItemClickListener(BottomListDialog bottomListDialog, ChatActivity chatActivity, int type) {
        this.type = type;
        this.first = bottomListDialog;
        this.second = chatActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                ChatActivity.onBottomListItemClick((BottomListDialog) this.first, (ChatActivity) this.second,
                        adapterView, view, position, id);
                return;
            case 1:
                ChatActivity.onBottomListItemSelected((BottomListDialog) this.first, (ChatActivity) this.second,
                        adapterView, view, position, id);
                return;
            default:
                EditServerGroupActivity.onHistoryItemClick((EditServerGroupActivity) this.first,
                        (HistoryPopup) this.second, adapterView, view, position, id);
                return;
        }
    }
}
