/*
 * Handles an activity result by the kind fixed at construction. For the chat screen, the result is
 * a picked image Uri passed to the activity's image handler. For the group member picker, it is a
 * list of chosen members that either joins an existing group or starts a new one.
 */
package app.chat.mute;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.bravarex.chat.R;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.group.GroupViewModel;
import com.bravarex.chat.group.SelectGroupMemberTypeFragment;

import java.util.List;

import user.UserInfo;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int type;
    public final Object target;

    public ActivityResultHandler(ChatActivity chatActivity) {
        this.type = 0;
        this.target = chatActivity;
    }

    public ActivityResultHandler(SelectGroupMemberTypeFragment selectGroupMemberTypeFragment) {
        this.type = 1;
        this.target = selectGroupMemberTypeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A null list, as from a cancelled pick, does nothing.
        if (this.type != 0) {
            SelectGroupMemberTypeFragment selectGroupMemberTypeFragment = (SelectGroupMemberTypeFragment) this.target;
            List list = (List) obj;
            if (list != null) {
                // A nonzero group id marks an existing group; zero creates a new group instead.
                if (selectGroupMemberTypeFragment.groupId != 0L) {
                    selectGroupMemberTypeFragment.getViewModel().addMembers(selectGroupMemberTypeFragment.groupName,
                            selectGroupMemberTypeFragment.groupId, list);
                    return;
                }
                UserInfo userInfo = (UserInfo) selectGroupMemberTypeFragment.getViewModel().getCurrent().getValue();
                // With no current user the tip is formatted with a null name instead of failing.
                String username = userInfo == null ? null : userInfo.getUsername();
                GroupViewModel model = selectGroupMemberTypeFragment.getViewModel();
                String groupName = selectGroupMemberTypeFragment.groupName;
                String tips = selectGroupMemberTypeFragment.getString(R.string.chat_tips_somebody_create_group, username);
                model.createGroup(groupName, tips, list);
            }
            return;
        }
        ChatActivity.onImageResult((ChatActivity) this.target, (Uri) obj);
    }
}
