/*
 * Reacts to LiveData results for one chat message in ChatActivity and picks one of four behaviours
 * by the type code fixed at construction. The activity and message are captured once and reused on
 * every emission, so each instance serves a single message. Type 0 hands the result to the
 * activity, type 1 toggles audio playback, and type 2 pushes download progress into the list. Any
 * other type opens the file detail screen on success or reports a download failure.
 */
package app.chat.mute;

import android.app.Activity;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.R;
import com.bravarex.chat.conversation.ChatActivity;

import bean.SimpleFileBean;
import app.chat.data.ChatMessage;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import result.Result;
import router.ARouterHelper;
import app.ui.ext.ToastUtils;

public final class ChatActivityObserver implements Observer {
    public final int type;
    public final ChatActivity activity;
    public final ChatMessage message;

    /**
     * Always builds a type 1 observer, the audio play/pause case; its argument order differs from
     * the other constructor.
     */
    public ChatActivityObserver(ChatActivity chatActivity, ChatMessage chatMessage) {
        this.type = 1;
        this.activity = chatActivity;
        this.message = chatMessage;
    }

    /**
     * Any type other than 0, 1 or 2 selects the file-detail branch.
     */
    public ChatActivityObserver(ChatMessage chatMessage, ChatActivity chatActivity, int i) {
        this.type = i;
        this.message = chatMessage;
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ChatActivity.onMessageResult(this.message, this.activity, (Result) obj);
                return;
            case 1:
                ChatActivity chatActivity = this.activity;
                ChatMessage chatMessage = this.message;
                Object data = ((Result) obj).dataOrNull();
                // Playback toggles only when the result carries data; a result without data is
                // ignored.
                if (data != null) {
                    chatActivity.playOrPauseAudio(chatMessage);
                    return;
                }
                return;
            case 2:
                ChatMessage chatMessage2 = this.message;
                ChatActivity chatActivity2 = this.activity;
                chatMessage2.setProgress(((Result) obj).progress());
                RecyclerView.Adapter adapter = chatActivity2.mAdapter;
                if (adapter != null) {
                    BaseQuickAdapter baseQuickAdapter = chatActivity2.mAdapter;
                    if (baseQuickAdapter != null) {
                        // The row is found by looking the message up in the adapter's data list.
                        // The progress bundle is sent as a change payload so the adapter can
                        // update just the progress instead of rebinding the whole row.
                        adapter.notifyItemChanged(baseQuickAdapter.getData().indexOf(chatMessage2), BundleKt.bundleOf(new Pair<>("MSG_PROGRESS", chatMessage2.getProgress())));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                return;
            default:
                ChatMessage chatMessage3 = this.message;
                Activity activity = this.activity;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    // Navigates to the file detail route with a serializable file summary built
                    // from the content's name, size, MD5 and local path, plus the message itself.
                    ARouterHelper.getInstance().build("/main/file_detail").withSerializable("file", new SimpleFileBean(chatMessage3.getContent().getFileName(), chatMessage3.getContent().getFileSize(), chatMessage3.getContent().getFileMd5(), chatMessage3.getContent().getLocalPath())).withSerializable("message", chatMessage3).navigation();
                } else if (result instanceof Result.Failure) {
                    // The error's message is formatted into the download-failed string; result
                    // states other than success and failure fall through without feedback.
                    String string = activity.getString(R.string.chat_tips_download_fail, new Object[]{result.error().getMessage()});
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                    ToastUtils.show(activity, string);
                    return;
                }
                return;
        }
    }
}
