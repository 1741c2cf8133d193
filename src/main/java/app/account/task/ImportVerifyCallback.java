/*
 * Handles a dialog's confirm button for two unrelated screens and holds three captured objects
 * whose types depend on the selector. Selector 0 passes the verify layout binding, the import
 * screen and the account info to the import screen's verify handler. Any other selector reads them
 * as the admin screen, the group and the member, closes the dialog, and asks the group view model
 * to make that member the group's owner.
 */
package app.account.task;

import com.bravarex.chat.account.ImportLocalAccountActivity;
import com.bravarex.chat.databinding.LayoutVerifyAddressMnemonicBinding;
import com.bravarex.chat.group.GroupViewModel;
import com.bravarex.chat.group.SetAdminActivity;

import app.chat.data.GroupMemberView;
import dialog.EasyDialog;
import dialog.EasyDialogContract;
import kotlin.jvm.internal.Intrinsics;
import entity.AccountInfo;
import model.Group;

import java.util.Objects;

public final class ImportVerifyCallback implements EasyDialogContract.OnButtonClickListener {
    public final int selector;
    /**
     * target, second and third are untyped so that one class can serve both constructors, and
     * onClick casts them back according to the selector.
     */
    public final Object target;
    public final Object second;
    public final Object third;

    public ImportVerifyCallback(LayoutVerifyAddressMnemonicBinding layoutVerifyAddressMnemonicBinding, ImportLocalAccountActivity importLocalAccountActivity, AccountInfo accountInfo) {
        this.selector = 0;
        this.target = layoutVerifyAddressMnemonicBinding;
        this.second = importLocalAccountActivity;
        this.third = accountInfo;
    }

    public ImportVerifyCallback(SetAdminActivity setAdminActivity, Group group, GroupMemberView groupMemberView) {
        this.selector = 1;
        this.target = setAdminActivity;
        this.second = group;
        this.third = groupMemberView;
    }

    @Override
    public final void onClick(EasyDialogContract easyDialogContract) {
        switch (this.selector) {
            case 0: {
                ImportLocalAccountActivity.onVerifyConfirm((LayoutVerifyAddressMnemonicBinding) this.target, (ImportLocalAccountActivity) this.second, (AccountInfo) this.third, easyDialogContract);
                return;
            }
        }
        SetAdminActivity setAdminActivity = (SetAdminActivity) this.target;
        Group group = (Group) this.second;
        GroupMemberView groupMemberView = (GroupMemberView) this.third;
        Intrinsics.checkNotNullParameter(setAdminActivity, "this$0");
        Intrinsics.checkNotNullParameter(group, "$info");
        Intrinsics.checkNotNullParameter(groupMemberView, "$it");
        ((EasyDialog) easyDialogContract).dismiss();
        // Ownership moves to the member named by the clicked row's address, within the group
        // identified by its gid.
        GroupViewModel model = setAdminActivity.getViewModel();
        long groupId = group.getGid();
        String address = groupMemberView.getAddress();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(address, "address");
        model.changeOwner(groupId, address);
    }
}
