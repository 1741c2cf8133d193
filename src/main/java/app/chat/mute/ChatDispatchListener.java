/*
 * Serves as one listener object for six unrelated callbacks. Each constructor fixes a kind (0
 * callback-carrying permission request, 1 mute choice, 2 group list side bar, 3 image save, 4
 * video save, 5 web view permission) and stores two objects whose types depend on it. Each
 * interface method casts first and second as its matching constructor stored them. An instance
 * must therefore be registered only for the callback that fits its kind: mute selection for kind
 * 1, letter changes for kind 2, and permission results for kinds 0, 3, 4 and 5.
 */
package app.chat.mute;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravarex.chat.R;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.group.GroupListFragment;
import com.bravarex.chat.media.ImageGalleryFragment;
import com.bravarex.chat.media.VideoGalleryFragment;
import com.bravarex.chat.widget.MutePopupWindow;
import com.bravarex.chat.widget.SideBar;
import com.bravarex.widget.webview.WebViewGroupWrapper;

import java.util.List;

import app.media.forward.SaveMediaContinuationKt;
import app.media.forward.SaveMediaCoroutineKt;
import kotlin.jvm.functions.Function1;
import bean.MuteParams;
import com.permissionx.guolindev.callback.RequestCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.ext.ToastUtils;

public final class ChatDispatchListener implements RequestCallback, MutePopupWindow.OnMuteSelectedListener,
        SideBar.OnTouchingLetterChangedListener {
    /**
     * Set only by the constructors; it decides how first and second are read.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ChatDispatchListener(MuteParams muteParams, ChatActivity chatActivity) {
        this.type = 1;
        this.first = muteParams;
        this.second = chatActivity;
    }

    public ChatDispatchListener(Function1 function1, ChatActivity chatActivity) {
        this.type = 0;
        this.first = function1;
        this.second = chatActivity;
    }

    public ChatDispatchListener(WebViewGroupWrapper webViewGroupWrapper, String str) {
        this.type = 5;
        this.first = webViewGroupWrapper;
        this.second = str;
    }

    public ChatDispatchListener(VideoGalleryFragment videoGalleryFragment, View view) {
        this.type = 4;
        this.first = videoGalleryFragment;
        this.second = view;
    }

    public ChatDispatchListener(ImageGalleryFragment imageGalleryFragment, View view) {
        this.type = 3;
        this.first = imageGalleryFragment;
        this.second = view;
    }

    public ChatDispatchListener(GroupListFragment groupListFragment, LinearLayoutManager linearLayoutManager) {
        this.type = 2;
        this.first = groupListFragment;
        this.second = linearLayoutManager;
    }

    @Override
    public void onMuteDurationSelected(long duration) {
        // Passes the mute parameters captured at construction along with the chosen duration.
        ChatActivity.onMuteDurationChosen((MuteParams) this.first, (ChatActivity) this.second, duration);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        GroupListFragment groupListFragment = (GroupListFragment) this.first;
        LinearLayoutManager manager = (LinearLayoutManager) this.second;
        // Only the first character of the letter is compared, and an empty string would throw
        // here. The match is exact and case-sensitive against the first character of each item's
        // key.
        char firstLetter = letter.charAt(0);
        // Scroll to the first group whose letter matches the selected one.
        int position = -1;
        for (int index = 0; index < groupListFragment.getItems().size(); index++) {
            if (groupListFragment.getItems().get(index).key().charAt(0) == firstLetter) {
                position = index;
                break;
            }
        }
        // With no match the list stays where it is. For keys Alpha, Beta, Bravo and letter B,
        // position is 1, and the offset of 0 brings Beta to the top.
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (this.type) {
            case 0:
                ChatActivity.onPermissionResultWithCallback((Function1) this.first, (ChatActivity) this.second,
                        allGranted, grantedList, deniedList);
                return;
            case 3: {
                ImageGalleryFragment imageGalleryFragment = (ImageGalleryFragment) this.first;
                View downloadView = (View) this.second;
                // Saving runs in the fragment's lifecycle scope, so the coroutine is cancelled
                // with that lifecycle; a denial only shows a toast.
                if (allGranted) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(imageGalleryFragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (s, c) -> SaveMediaContinuationKt.saveMedia(imageGalleryFragment, downloadView, c));
                } else {
                    ToastUtils.show(imageGalleryFragment, R.string.biz_permission_not_granted);
                }
                return;
            }
            case 4: {
                VideoGalleryFragment videoGalleryFragment = (VideoGalleryFragment) this.first;
                View view = (View) this.second;
                if (allGranted) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoGalleryFragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (s, c) -> SaveMediaCoroutineKt.SaveMediaCoroutine(videoGalleryFragment, view, c));
                } else {
                    ToastUtils.show(videoGalleryFragment, R.string.biz_permission_not_granted);
                }
                return;
            }
            // Kind 5 lands here, as would any kind without its own case.
            default:
                WebViewGroupWrapper.onPermissionResult((WebViewGroupWrapper) this.first, (String) this.second,
                        allGranted, grantedList, deniedList);
                return;
        }
    }
}
