/*
 * Feeds LiveData emissions into the fragment's media grid. Its adapter holds ChatMediaEntity
 * items: header entries with String content, and entries that wrap a ChatMessage. With kind 0 it
 * takes a ChatMediaWrapper page. A refresh replaces everything, while a later page is appended
 * after a repeated header is merged. Any other kind takes a list of ChatMessage and strips the
 * image and video ones from the adapter, matched by message id.
 */
package app.media.forward;

import androidx.lifecycle.Observer;

import app.chat.data.ChatMessage;
import app.chat.vm.ChatMediaEntity;
import app.chat.vm.ChatMediaWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.media.ChatMediaFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ChatMediaObserver implements Observer {

    /**
     * 0 selects paging; any other value selects removal of media messages.
     */
    public final int kind;

    public final ChatMediaFragment fragment;



    public ChatMediaObserver(ChatMediaFragment chatMediaFragment, int i) {
        this.kind = i;
        this.fragment = chatMediaFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ChatMediaWrapper wrapper = (ChatMediaWrapper) obj;
                if (wrapper.isRefresh()) {
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    adapter.setList(wrapper.getList());
                    this.fragment.getBinding().swipeLayout.finishRefresh(true);
                } else {
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    List data = adapter.getData();
                    // find the last header currently shown
                    ListIterator iterator = data.listIterator(data.size());
                    ChatMediaEntity lastHeader;
                    // Walks backward from the end of the shown list. If the adapter holds no
                    // header at all, for example when it is empty, this throws
                    // NoSuchElementException and nothing is appended.
                    do {
                        if (!iterator.hasPrevious()) {
                            throw new NoSuchElementException("List contains no element matching the predicate.");
                        }
                        lastHeader = (ChatMediaEntity) iterator.previous();
                    } while (!lastHeader.isHeader());
                    // An empty page adds nothing, but the refresh and load-more states are still
                    // ended below.
                    if (!wrapper.getList().isEmpty()) {
                        String firstHeader = (String) ((ChatMediaEntity) wrapper.getList().get(0)).getContent();
                        // skip the new page's header when it repeats the last shown one
                        if (Objects.equals((String) lastHeader.getContent(), firstHeader)) {
                            BaseQuickAdapter pageAdapter = this.fragment.mAdapter;
                            // Dropping index 0 keeps one header per group across pages. If the
                            // shown list ends under header A and the new page starts with header A
                            // followed by two items, only those two items are appended.
                            pageAdapter.addData(wrapper.getList().subList(1, wrapper.getList().size()));
                        } else {
                            BaseQuickAdapter pageAdapter = this.fragment.mAdapter;
                            pageAdapter.addData(wrapper.getList());
                        }
                    }
                    this.fragment.getBinding().swipeLayout.finishRefresh(true);
                }
                if (wrapper.isLastPage()) {
                    this.fragment.getBinding().swipeLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.fragment.getBinding().swipeLayout.finishLoadMore(true);
                }
                return;
            }
            default: {
                List messages = (List) obj;
                ArrayList<ChatMessage> mediaMessages = new ArrayList<>();
                for (Object item : messages) {
                    ChatMessage message = (ChatMessage) item;
                    // types 3 and 4: image and video messages
                    if (message.getMsgType() == 3 || message.getMsgType() == 4) {
                        mediaMessages.add(message);
                    }
                }
                for (ChatMessage message : mediaMessages) {
                    BaseQuickAdapter adapter = this.fragment.mAdapter;
                    List data = adapter.getData();
                    Iterator iterator = data.iterator();
                    while (iterator.hasNext()) {
                        ChatMediaEntity entity = (ChatMediaEntity) iterator.next();
                        // Headers are never removed. Every non-header entry whose wrapped message
                        // has the same id is removed, so duplicates go too.
                        if (!entity.isHeader() && Objects.equals(((ChatMessage) entity.getContent()).getMsgId(), message.getMsgId())) {
                            iterator.remove();
                        }
                    }
                    BaseQuickAdapter listAdapter = this.fragment.mAdapter;
                    // setList gets the adapter's own list after the in-place removals, so the view
                    // is reset once for each media message in the emission.
                    listAdapter.setList(data);
                }
                return;
            }
        }
    }


}
