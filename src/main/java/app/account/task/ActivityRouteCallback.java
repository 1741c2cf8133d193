/*
 * Sends the confirm button of an EasyDialog back to the screen that opened it. Each constructor
 * takes one screen type and records a selector for it. onClick casts the stored target back to
 * that type and calls that screen's static handler with the dialog. The session popup branch does
 * its work inline instead: it dismisses the dialog and asks the popup's view model to delete the
 * popup's session.
 */
package app.account.task;

import com.bravarex.chat.account.EndPointLoginActivity;
import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.conversation.SessionViewModel;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.login.LoginActivity;
import com.bravarex.chat.media.FileManagementActivity;
import com.bravarex.chat.security.BindAccountActivity;
import com.sylerix.shop.ui.ShopTransferActivity;

import app.ui.listener.SessionItemPopup;
import dialog.EasyDialog;
import dialog.EasyDialogContract;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ActivityRouteCallback implements EasyDialogContract.OnButtonClickListener {
    /**
     * Set only by the constructors: 0 to 5 map to the first six screens in order, 6 to the session
     * popup and 7 to the shop transfer screen. The selector and the target type must agree, or the
     * cast in onClick fails.
     */
    public final int selector;
    public final Object target;

    public ActivityRouteCallback(EndPointLoginActivity endPointLoginActivity) {
        this.selector = 0;
        this.target = endPointLoginActivity;
    }

    public ActivityRouteCallback(ContactInfoActivity contactInfoActivity) {
        this.selector = 1;
        this.target = contactInfoActivity;
    }

    public ActivityRouteCallback(GroupInfoActivity groupInfoActivity) {
        this.selector = 2;
        this.target = groupInfoActivity;
    }

    public ActivityRouteCallback(LoginActivity loginActivity) {
        this.selector = 3;
        this.target = loginActivity;
    }

    public ActivityRouteCallback(FileManagementActivity fileManagementActivity) {
        this.selector = 4;
        this.target = fileManagementActivity;
    }

    public ActivityRouteCallback(BindAccountActivity bindAccountActivity) {
        this.selector = 5;
        this.target = bindAccountActivity;
    }

    public ActivityRouteCallback(ShopTransferActivity shopTransferActivity) {
        this.selector = 7;
        this.target = shopTransferActivity;
    }

    public ActivityRouteCallback(SessionItemPopup sessionItemPopup) {
        this.selector = 6;
        this.target = sessionItemPopup;
    }

    @Override
    public final void onClick(EasyDialogContract easyDialogContract) {
        // Every case returns, so only a selector outside 0 to 6, which from these constructors
        // means 7, reaches the shop transfer handler after the switch.
        switch (selector) {
            case 0: {
                EndPointLoginActivity.onConfirm((EndPointLoginActivity) target, easyDialogContract);
                return;
            }
            case 1: {
                ContactInfoActivity.onDialogConfirm((ContactInfoActivity) target, easyDialogContract);
                return;
            }
            case 2: {
                GroupInfoActivity.onSecondaryDialogConfirm((GroupInfoActivity) target, easyDialogContract);
                return;
            }
            case 3: {
                LoginActivity.onSecondaryDialogConfirm((LoginActivity) target, easyDialogContract);
                return;
            }
            case 4: {
                FileManagementActivity.onDialogConfirm((FileManagementActivity) target, easyDialogContract);
                return;
            }
            case 5: {
                BindAccountActivity.onDialogConfirm((BindAccountActivity) target, easyDialogContract);
                return;
            }
            case 6: {
                SessionItemPopup popup = (SessionItemPopup) target;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                ((EasyDialog) easyDialogContract).dismiss();
                SessionViewModel sessionViewModel = popup.viewModel;
                String sessionId = popup.sessionId;
                int sessionType = popup.sessionType;
                // A null view model stops here with a NullPointerException before any delete is
                // requested, and a null id fails the next check.
                Objects.requireNonNull(sessionViewModel);
                Intrinsics.checkNotNullParameter(sessionId, "id");
                // The session the popup was opened for, by its id and type.
                sessionViewModel.deleteSession(sessionId, sessionType);
                return;
            }
        }
        ShopTransferActivity.onBindDismissed((ShopTransferActivity) target, easyDialogContract);
    }
}
