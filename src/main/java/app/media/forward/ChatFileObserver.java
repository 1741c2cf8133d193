/*
 * Feeds LiveData emissions into the fragment's list of file messages, and the kind given to the
 * constructor picks one of two behaviors for onChanged. Kind 0 expects a ChatFileWrapper page. On
 * a refresh it replaces the adapter contents, otherwise it appends to them, and then it closes the
 * swipe layout's refresh and load-more indicators. Any other kind expects a list of ChatMessage
 * and removes from the adapter those of type 5 that it currently holds.
 */
package app.media.forward;

import androidx.lifecycle.Observer;

import app.chat.data.ChatMessage;
import app.chat.vm.ChatFileWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravarex.chat.media.ChatFileFragment;

import java.util.ArrayList;
import java.util.List;

public final class ChatFileObserver implements Observer {

    /**
     * Selects the branch of onChanged: 0 handles paged results, and every other value handles
     * message removal.
     */
    public final int kind;

    public final ChatFileFragment fragment;



    public ChatFileObserver(ChatFileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ChatFileWrapper wrapper = (ChatFileWrapper) obj;
                if (wrapper.isRefresh()) {
                    BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter = this.fragment.mAdapter;
                    adapter.setList(wrapper.getList());
                    this.fragment.getBinding().swipeLayout.finishRefresh(true);
                } else {
                    BaseQuickAdapter<ChatMessage, BaseViewHolder> adapter = this.fragment.mAdapter;
                    adapter.addData(wrapper.getList());
                    this.fragment.getBinding().swipeLayout.finishRefresh(true);
                }
                // On the last page the layout stops offering further load-more; otherwise it only
                // ends the current load-more so that another can start.
                if (wrapper.isLastPage()) {
                    this.fragment.getBinding().swipeLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.fragment.getBinding().swipeLayout.finishLoadMore(true);
                }
                return;
            }
            default: {
                List messages = (List) obj;
                ArrayList<ChatMessage> fileMessages = new ArrayList<>();
                for (Object item : messages) {
                    // type 5: file message
                    if (((ChatMessage) item).getMsgType() == 5) {
                        fileMessages.add((ChatMessage) item);
                    }
                }
                for (ChatMessage message : fileMessages) {
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    // indexOf matches with equals and finds only the first copy, so each message
                    // removes at most one entry, and messages that are not shown are skipped.
                    int index = adapter.getData().indexOf(message);
                    if (index == -1) {
                        continue;
                    }
                    adapter.removeAt(index);
                }
                return;
            }
        }
    }


}
