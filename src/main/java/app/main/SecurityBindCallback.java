/*
 * Serves two shared button handlers for dialogs. Each closes the dialog and then opens the
 * security settings screen through the router, passing a bindType.
 */
package app.main;

import dialog.EasyDialog;
import dialog.EasyDialogContract;

import router.ARouterHelper;

public final class SecurityBindCallback implements EasyDialogContract.OnButtonClickListener {
    /**
     * typeOne opens the screen with bindType 1, and typeTwo opens it with bindType 2.
     */
    public static final SecurityBindCallback typeOne = new SecurityBindCallback(0);
    public static final SecurityBindCallback typeTwo = new SecurityBindCallback(1);
    public final int type;

    public SecurityBindCallback(int i) {
        this.type = i;
    }

    @Override // dialog.EasyDialogContract.OnButtonClickListener
    public final void onClick(EasyDialogContract easyDialogContract) {
        // The cast to EasyDialog assumes the dialog passed in is always that class; any other
        // implementation throws ClassCastException.
        int i = this.type;
        ((EasyDialog) easyDialogContract).dismiss();
        switch (i) {
            case 0:
                ARouterHelper.getInstance().build("/main/security_set").withInt("bindType", 1).navigation();
                return;
            default:
                ARouterHelper.getInstance().build("/main/security_set").withInt("bindType", 2).navigation();
                return;
        }
    }
}
