/*
 * Reacts to LiveData values for an audio call screen with one of two updates, chosen by the kind
 * fixed at construction. Kind 0 treats each value as a bare signal and hides the status text. Any
 * other kind takes the emitted chat target, stores it on the fragment and shows its name and
 * avatar.
 */
package app.call.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.chat.target.ChatTargetOwner;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.rtc.R;
import com.bravarex.rtc.ui.AudioCallFragment;

import kotlin.Unit;
import avatarimage.AvatarImages;

/** LiveData observer for AudioCallFragment; {@code kind} selects which update it handles. */
public final class AudioCallObserver implements Observer {
    public final int kind;
    public final AudioCallFragment fragment;

    public AudioCallObserver(AudioCallFragment audioCallFragment, int kind) {
        this.kind = kind;
        this.fragment = audioCallFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AudioCallFragment audioCallFragment = this.fragment;
                // Kind 0 uses the Unit value only as an event signal. A value of any other type
                // throws ClassCastException here.
                Unit unit = (Unit) obj;
                AudioCallFragment.Companion companion = AudioCallFragment.Companion;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                View textView = audioCallFragment.getBinding().statusText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStatus");
                // 4 is View.INVISIBLE, so the text stops showing but keeps its space in the
                // layout.
                textView.setVisibility(4);
                return;
            default:
                AudioCallFragment audioCallFragment2 = this.fragment;
                ChatTargetOwner chatTargetOwner = (ChatTargetOwner) obj;
                AudioCallFragment.Companion companion2 = AudioCallFragment.Companion;
                Intrinsics.checkNotNullParameter(audioCallFragment2, "this$0");
                // The fragment keeps the latest target, replaced on each emission. A null value is
                // still stored and then fails with a NullPointerException on the next line.
                audioCallFragment2.chatTarget = chatTargetOwner;
                audioCallFragment2.getBinding().name.setText(chatTargetOwner.getDisplayName());
                ChatAvatarView chatAvatarView = audioCallFragment2.getBinding().avatar;
                Intrinsics.checkNotNullExpressionValue(chatAvatarView, "binding.audioAvatar");
                // The target's avatar and the round default avatar resource go to the shared
                // loader together. The remaining arguments are passed as given.
                AvatarImages.loadAvatar(chatAvatarView, chatTargetOwner.getAvatar(), R.mipmap.default_avatar_round, null, 4);
                return;
        }
    }
}
