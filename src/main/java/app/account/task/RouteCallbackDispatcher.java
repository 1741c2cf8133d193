/*
 * Confirm-button listener for dialogs on several screens: each constructor stores one screen and a
 * selector, and onClick dispatches on that selector. Most branches call a static handler of the
 * screen with the dialog. The account branch dismisses the dialog, logs out through the account
 * profile, routes to the choose-login path and posts a delayed task on the fragment's title bar.
 * The three call-screen branches hang up the call.
 */
package app.account.task;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravarex.chat.account.AccountFragment;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.login.LoginActivity;
import com.bravarex.rtc.ui.AudioCallFragment;
import com.bravarex.rtc.ui.BaseCallFragment;
import com.bravarex.rtc.ui.VideoCallFragment;
import com.sylerix.shop.ui.ShopTransferActivity;

import dialog.EasyDialog;
import dialog.EasyDialogContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RouteCallbackDispatcher implements EasyDialogContract.OnButtonClickListener {
    public final int selector;
    /**
     * Holds one of the constructor screens, and its runtime type must match the selector, because
     * onClick casts without checking.
     */
    public final Object target;

    public RouteCallbackDispatcher(AccountFragment accountFragment) {
        this.selector = 0;
        this.target = accountFragment;
    }

    public RouteCallbackDispatcher(ChatActivity chatActivity) {
        this.selector = 1;
        this.target = chatActivity;
    }

    public RouteCallbackDispatcher(GroupInfoActivity groupInfoActivity) {
        this.selector = 2;
        this.target = groupInfoActivity;
    }

    public RouteCallbackDispatcher(LoginActivity loginActivity) {
        this.selector = 3;
        this.target = loginActivity;
    }

    public RouteCallbackDispatcher(AudioCallFragment audioCallFragment) {
        this.selector = 4;
        this.target = audioCallFragment;
    }

    public RouteCallbackDispatcher(BaseCallFragment baseCallFragment) {
        this.selector = 5;
        this.target = baseCallFragment;
    }

    public RouteCallbackDispatcher(VideoCallFragment videoCallFragment) {
        this.selector = 6;
        this.target = videoCallFragment;
    }

    public RouteCallbackDispatcher(ShopTransferActivity shopTransferActivity) {
        this.selector = 7;
        this.target = shopTransferActivity;
    }

    @Override
    public final void onClick(EasyDialogContract easyDialogContract) {
        switch (selector) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment) target;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                // The null check on the fragment fails fast, before the dialog is touched.
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                ((EasyDialog) easyDialogContract).dismiss();
                // Logout runs before navigation, so the login chooser opens only after the account
                // profile has logged out.
                accountFragment.getAccountProfile().logout();
                ARouter.getInstance().build("/main/choose_login").navigation();
                // The runnable runs 500 ms later on the title bar, after navigation has been
                // started.
                accountFragment.getBinding().rlTitle.postDelayed(new androidx.appcompat.widget.c_2(accountFragment), 500L);
                return;
            }
            case 1: {
                ChatActivity.onDialogConfirm((ChatActivity) target, easyDialogContract);
                return;
            }
            case 2: {
                GroupInfoActivity.onPrimaryDialogConfirm((GroupInfoActivity) target, easyDialogContract);
                return;
            }
            case 3: {
                LoginActivity.onPrimaryDialogConfirm((LoginActivity) target, easyDialogContract);
                return;
            }
            case 4: {
                // Cases 4 to 6 differ only in the fragment type, and each ends the call through
                // that fragment's hangUp.
                AudioCallFragment audioCallFragment = (AudioCallFragment) target;
                AudioCallFragment.Companion companion = AudioCallFragment.Companion;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                audioCallFragment.hangUp();
                return;
            }
            case 5: {
                BaseCallFragment baseCallFragment = (BaseCallFragment) target;
                int requestCode = BaseCallFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(baseCallFragment, "this$0");
                baseCallFragment.hangUp();
                return;
            }
            case 6: {
                VideoCallFragment videoCallFragment = (VideoCallFragment) target;
                VideoCallFragment.Companion companion = VideoCallFragment.Companion;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                videoCallFragment.hangUp();
                return;
            }
        }
        // Reached only when the selector is 7, which the shop transfer constructor sets, since
        // every other case returns inside the switch.
        ShopTransferActivity.onBindConfirmed((ShopTransferActivity) target, easyDialogContract);
    }
}
