/*
 * Keeps a file message's selection in step with its check box. When the box changes, the message's
 * selected flag is set and the message is added to or removed from the view model's selected
 * files. One listener is made per message and fragment. It acts only while the button's tag equals
 * that message, so a view reused for another message leaves this one untouched.
 */
package app.media.forward;

import android.widget.CompoundButton;

import app.chat.data.ChatMessage;

import com.bravarex.chat.media.ChatFileFragment;
import com.bravarex.chat.vm.ChatFileViewModel;

import java.util.Objects;

public final class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ChatMessage item;

    public final ChatFileFragment fragment;



    public MessageCheckListener(ChatMessage chatMessage, ChatFileFragment chatFileFragment) {
        this.item = chatMessage;
        this.fragment = chatFileFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // only react when the button is still bound to this message
        if (Objects.equals(compoundButton.getTag(), this.item)) {
            this.item.selected = checked;
            if (checked) {
                ChatFileViewModel model = this.fragment.getViewModel();
                model.getSelectedFiles().add(this.item);
            } else {
                ChatFileViewModel model = this.fragment.getViewModel();
                model.getSelectedFiles().remove(this.item);
            }
        }
    }


}
