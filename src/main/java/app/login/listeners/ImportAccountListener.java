/*
 * Button handler for an EasyDialog on DecryptMnemonicFragment. It dismisses the dialog, opens the
 * import-account route and then finishes the current activity. Both kind branches run the same
 * steps, so the kind passed to the constructor does not change behavior.
 */
package app.login.listeners;

import android.app.Activity;

import com.bravarex.chat.login.DecryptMnemonicFragment;

import dialog.EasyDialog;
import dialog.EasyDialogContract;

import router.ARouterHelper;

public final class ImportAccountListener implements EasyDialogContract.OnButtonClickListener {
    public final int kind;
    public final DecryptMnemonicFragment fragment;

    @Override
    public final void onClick(EasyDialogContract easyDialogContract) {
        switch (this.kind) {
            case 0: {
                ((EasyDialog) easyDialogContract).dismiss();
                // requireContext throws IllegalStateException if the fragment has been detached.
                // The finish below is skipped only when getActivity returns null.
                ARouterHelper.getInstance().build("/main/import_account").navigation(this.fragment.requireContext());
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                ((EasyDialog) easyDialogContract).dismiss();
                ARouterHelper.getInstance().build("/main/import_account").navigation(this.fragment.requireContext());
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }

    public ImportAccountListener(DecryptMnemonicFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
