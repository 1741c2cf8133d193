/*
 * Handles Result emissions for three separate flows, picked by the constructor used: opening a
 * downloaded chat image in the media gallery, continuing an export of chat pictures, and
 * processing an app update check. The three untyped slots hold each flow's captured objects and
 * are cast back in onChanged, so what a slot means depends entirely on the type. The update flow
 * shares the service's updateDialogShown and checkingUpdate flags. It reports its outcome through
 * an optional callback that receives a success flag and a message.
 */
package app.chat.mute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bravarex.chat.R;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.di.MainServiceImpl;
import com.bravarex.chat.ui.ChatUpdateDialogFragment;
import com.bravarex.chat.ui.MediaGalleryActivity;

import java.util.Objects;

import app.chat.data.ChatMessage;
import app.file.ResultUtils;
import inject.UpdateCallback;
import app.interceptor.ExportChatToPicturesCoroutine;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import navigation.RouterUtils;
import result.Result;
import app.ui.ext.ToastUtils;
import app.ui.ext.ViewUtils;
import version.VersionInfo;

public final class ChatEventObserver implements Observer {
    /**
     * Fixed by the chosen constructor: 0 for the gallery flow, 1 for the export, 2 for the update
     * check.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatEventObserver(CoroutineScope coroutineScope, MediatorLiveData mediatorLiveData, String str) {
        this.type = 1;
        this.first = coroutineScope;
        this.second = mediatorLiveData;
        this.third = str;
    }

    public ChatEventObserver(FragmentActivity fragmentActivity, MainServiceImpl mainServiceImpl, Function2 function2) {
        this.type = 2;
        this.first = fragmentActivity;
        this.second = mainServiceImpl;
        this.third = function2;
    }

    public ChatEventObserver(ChatActivity chatActivity, View view, ChatMessage chatMessage) {
        this.type = 0;
        this.first = chatActivity;
        this.second = view;
        this.third = chatMessage;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays false; it is passed as the failure flag to the update callback.
        boolean z = false;
        switch (this.type) {
            case 0:
                Activity activity = (ChatActivity) this.first;
                View view = (View) this.second;
                ChatMessage chatMessage = (ChatMessage) this.third;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    // The gallery receives a one-element list holding only this message, with its
                    // option controls turned off.
                    Intent intent = new Intent(activity, MediaGalleryActivity.class);
                    intent.putExtra("messages", CollectionsKt.arrayListOf(chatMessage));
                    intent.putExtra("showOptions", false);
                    // The same transition name is set on the view and passed to the animation so
                    // the gallery can pair its shared element with this view.
                    view.setTransitionName("shareImage");
                    activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "shareImage").toBundle());
                    return;
                } else if (result instanceof Result.Failure) {
                    // Failure shows the error message inside the download-failed text; any other
                    // result state does nothing.
                    String string = activity.getString(R.string.chat_tips_download_fail, new Object[]{result.error().getMessage()});
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                    ToastUtils.show(activity, string);
                    return;
                } else {
                    return;
                }
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MediatorLiveData mediatorLiveData = (MediatorLiveData) this.second;
                String str = (String) this.third;
                Result result2 = (Result) obj;
                Objects.requireNonNull(result2);
                // Only a success starts the export, on a coroutine launched in the captured scope
                // with the captured string, the mediator and this result. Every other result,
                // failure included, goes to the mediator unchanged so its observers see it
                // directly.
                if (result2 instanceof Result.Success) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExportChatToPicturesCoroutine(str, mediatorLiveData, result2).invoke(continuation));
                } else {
                    mediatorLiveData.setValue(result2);
                }
                return;
            default:
                FragmentActivity fragmentActivity = (FragmentActivity) this.first;
                MainServiceImpl mainServiceImpl = (MainServiceImpl) this.second;
                Function2 function2 = (Function2) this.third;
                Result result3 = (Result) obj;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
                Intrinsics.checkNotNullParameter(mainServiceImpl, "this$0");
                Objects.requireNonNull(result3);
                if (result3 instanceof Result.Success) {
                    VersionInfo versionInfo = (VersionInfo) result3.data();
                    // A newer build means the remote version code is strictly greater than the
                    // installed one. Remote 42 against installed 41 opens the dialog, while 41
                    // against 41 reports the latest version.
                    if (versionInfo.getVersionCode() > ViewUtils.getVersionCode(fragmentActivity)) {
                        // show the update dialog only once
                        if (!mainServiceImpl.updateDialogShown) {
                            mainServiceImpl.updateDialogShown = true;
                            Bundle bundle = new Bundle();
                            // The dialog gets the app name as its title, the notification icon and
                            // the full version info.
                            bundle.putString("title", fragmentActivity.getString(R.string.app_name));
                            bundle.putInt("icon", R.drawable.ic_notification);
                            bundle.putSerializable("info", versionInfo);
                            Lazy lazy = RouterUtils.lazyFragment("/main/update_dialog", bundle);
                            // The fragment comes from a lazy route lookup, so both getValue calls
                            // return the same instance. The dismiss listener is attached before
                            // the dialog is shown, and a null lookup skips both steps.
                            ChatUpdateDialogFragment chatUpdateDialogFragment = (ChatUpdateDialogFragment) lazy.getValue();
                            if (chatUpdateDialogFragment != null) {
                                chatUpdateDialogFragment.setDismissListener(new UpdateCallback(mainServiceImpl, function2));
                            }
                            ChatUpdateDialogFragment chatUpdateDialogFragment2 = (ChatUpdateDialogFragment) lazy.getValue();
                            if (chatUpdateDialogFragment2 != null) {
                                chatUpdateDialogFragment2.show(fragmentActivity.getSupportFragmentManager(), "UPDATE_DIALOG");
                            }
                        }
                    } else if (function2 != null) {
                        // Reached when no newer version exists; the callback gets true with the
                        // up-to-date message. When a newer version exists but the dialog was
                        // already shown, no callback fires.
                        Boolean valueOf = Boolean.valueOf(true);
                        String string2 = fragmentActivity.getString(R.string.chat_update_latest_version);
                        Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.str\u2026at_update_latest_version)");
                        function2.invoke(valueOf, string2);
                    }
                } else {
                    // A failure reports false with the error's message, falling back to the
                    // unknown-error string when that message is null.
                    String message = result3.error().getMessage();
                    if (message == null) {
                        message = fragmentActivity.getString(R.string.arch_error_unknown);
                        Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.arch_error_unknown)");
                    }
                    if (function2 != null) {
                        function2.invoke(Boolean.valueOf(z), message);
                    }
                }
                // Cleared after every success or failure result handled here.
                mainServiceImpl.checkingUpdate = false;
                return;
        }
    }
}
