/*
 * Keeps a message's selected flag in step with a checkbox, in one of two modes chosen by the
 * constructor. Mode 0 serves a message list: it counts selected messages in the provider's adapter
 * data, caps selection at 50 and reports each change through the provider's config. Mode 1 serves
 * the media fragment: it adds the entity's content to the view model's selected files, or removes
 * it from them.
 */
package app.chat.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.media.ChatMediaFragment;
import com.bravarex.chat.vm.ChatFileViewModel;

import java.util.ArrayList;

import app.chat.vm.ChatMediaEntity;
import app.chat.data.ChatMessage;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: checkbox of a message provider, 1: item of the media fragment
    public final int mode;

    /**
     * Holds the CheckBox in mode 0 and the ChatMediaFragment in mode 1; onCheckedChanged casts it
     * according to mode.
     */
    public final Object target;
    public final ChatMessage message;
    /**
     * Holds the BaseMessageProvider in mode 0 and the ChatMediaEntity in mode 1.
     */
    public final Object payload;

    public CheckedChangeListener(CheckBox checkBox, ChatMessage message, BaseMessageProvider provider) {
        this.mode = 0;
        this.target = checkBox;
        this.message = message;
        this.payload = provider;
    }

    public CheckedChangeListener(ChatMessage message, ChatMediaFragment fragment, ChatMediaEntity entity) {
        this.mode = 1;
        this.message = message;
        this.target = fragment;
        this.payload = entity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                CheckBox checkBox = (CheckBox) this.target;
                ChatMessage chatMessage = this.message;
                BaseMessageProvider baseMessageProvider = (BaseMessageProvider) this.payload;
                // Acts only while the checkbox's tag equals the bound message; any other tag makes
                // the change a no-op.
                if (Intrinsics.areEqual(checkBox.getTag(), chatMessage)) {
                    int i;
                    BaseQuickAdapter adapter = baseMessageProvider.getAdapter();
                    Iterable list;
                    // A null adapter or null data counts as 0 selected. The current message is not
                    // yet flagged at this point, so it is left out of the count.
                    if (adapter != null && (list = adapter.getData()) != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Object next : list) {
                            if (((ChatMessage) next).selected) {
                                arrayList.add(next);
                            }
                        }
                        i = arrayList.size();
                    } else {
                        i = 0;
                    }
                    // no more than 50 messages can be selected
                    if (z && i >= 50) {
                        // With 50 already selected, checking another one unchecks it again.
                        // setChecked(false) runs this listener once more with false, which clears
                        // the flag and calls select with false, and only then does the select with
                        // true below run.
                        checkBox.setChecked(false);
                        baseMessageProvider.config.select(chatMessage, true);
                        return;
                    }
                    // With 49 selected, checking one more passes the cap and brings the count to
                    // 50.
                    chatMessage.selected = z;
                    baseMessageProvider.config.select(chatMessage, false);
                    return;
                }
                return;
            default:
                ChatMessage chatMessage2 = this.message;
                ChatMediaFragment chatMediaFragment = (ChatMediaFragment) this.target;
                ChatMediaEntity chatMediaEntity = (ChatMediaEntity) this.payload;
                // This branch compares the tag of the button passed to the callback, not a stored
                // checkbox.
                if (Intrinsics.areEqual(compoundButton.getTag(), chatMessage2)) {
                    chatMessage2.selected = z;
                    if (z) {
                        ChatFileViewModel model = chatMediaFragment.getViewModel();
                        // The entity's content is cast to ChatMessage, so both add and remove work
                        // on the same object that getContent returns.
                        model.getSelectedFiles().add((ChatMessage) chatMediaEntity.getContent());
                        return;
                    } else {
                        ChatFileViewModel model = chatMediaFragment.getViewModel();
                        model.getSelectedFiles().remove((ChatMessage) chatMediaEntity.getContent());
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
