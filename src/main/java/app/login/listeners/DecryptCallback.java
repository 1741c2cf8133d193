/*
 * Handles a button click on an EasyDialog shown by DecryptMnemonicFragment, and both branches
 * dismiss the dialog first. With kind 0 it starts automatic mnemonic wallet creation on the
 * fragment's BackupViewModel. With any other kind it opens the login route and closes the current
 * activity.
 */
package app.login.listeners;

import android.app.Activity;

import app.chat.vm.AutoCreateMnemonicWalletAction;

import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.vm.BackupViewModel;

import dialog.EasyDialog;
import dialog.EasyDialogContract;

import router.ARouterHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DecryptCallback implements EasyDialogContract.OnButtonClickListener {
    public final int kind;
    public final DecryptMnemonicFragment fragment;

    @Override
    public final void onClick(EasyDialogContract easyDialogContract) {
        switch (this.kind) {
            case 0: {
                ((EasyDialog) easyDialogContract).dismiss();
                BackupViewModel model = this.fragment.getBackupViewModel();
                String mnemonic = this.fragment.account;
                // Throws NullPointerException when the fragment has no account yet, so no
                // coroutine is started in that case.
                Intrinsics.checkNotNull(mnemonic);
                // The view model is passed as the coroutine scope, so the wallet action starts at
                // once on the default path and is cancelled along with that scope.
                kotlinx.coroutines.BuildersKt.launch(model, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new AutoCreateMnemonicWalletAction(model, mnemonic).invoke(c));
                return;
            }
            default: {
                ((EasyDialog) easyDialogContract).dismiss();
                ARouterHelper.getInstance().build("/main/login").navigation(this.fragment.requireContext());
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }

    public DecryptCallback(DecryptMnemonicFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
