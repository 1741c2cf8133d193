/*
 * Reacts to LiveData values for a video call screen with one of two updates, chosen by the kind
 * fixed at construction. Kind 0 treats each value as a bare signal and hides the status text. Any
 * other kind takes the emitted chat target and shows its name and avatar, without storing the
 * target on the fragment.
 */
package app.call.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.chat.target.ChatTargetOwner;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.rtc.R;
import com.bravarex.rtc.ui.VideoCallFragment;

import kotlin.Unit;
import avatarimage.AvatarImages;

/** LiveData observer for VideoCallFragment; {@code kind} selects which update it handles. */
public final class VideoCallObserver implements Observer {
    public final int kind;
    public final VideoCallFragment fragment;

    public VideoCallObserver(VideoCallFragment videoCallFragment, int kind) {
        this.kind = kind;
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VideoCallFragment videoCallFragment = this.fragment;
                // The Unit value only signals the event. A value of another type throws
                // ClassCastException.
                Unit it = (Unit) obj;
                VideoCallFragment.Companion companion = VideoCallFragment.Companion;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                View tvStatus = videoCallFragment.getBinding().statusText;
                Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
                // 4 is View.INVISIBLE, so the layout keeps the text's space while hiding it.
                tvStatus.setVisibility(4);
                return;
            default:
                VideoCallFragment videoCallFragment2 = this.fragment;
                ChatTargetOwner target = (ChatTargetOwner) obj;
                VideoCallFragment.Companion companion2 = VideoCallFragment.Companion;
                Intrinsics.checkNotNullParameter(videoCallFragment2, "this$0");
                // A null target fails here with a NullPointerException before the avatar is
                // touched.
                videoCallFragment2.getBinding().nameText.setText(target.getDisplayName());
                ChatAvatarView audioAvatar = videoCallFragment2.getBinding().avatar;
                Intrinsics.checkNotNullExpressionValue(audioAvatar, "binding.audioAvatar");
                AvatarImages.loadAvatar(audioAvatar, target.getAvatar(), R.mipmap.default_avatar_round, null, 4);
                return;
        }
    }
}
