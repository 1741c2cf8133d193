/*
 * Handles a button click in the import-old-account dialog by starting a coroutine in the
 * activity's lifecycle scope. That coroutine runs importLocalAccount with the captured binding,
 * activity, address and Lazy, plus the clicked dialog. The dialog is passed along rather than
 * dismissed here, so any closing is left to that call. The coroutine is cancelled when the
 * activity's lifecycle is destroyed.
 */
package app.main;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bravarex.chat.app.ImportLocalAccountCoroutineKt;
import com.bravarex.chat.app.MainActivity;
import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding;

import dialog.EasyDialogContract;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImportOldAccountCallback implements EasyDialogContract.OnButtonClickListener {
    public final String $address;
    public final MainActivity $this_importOldAccount;
    public final LayoutDialogImportOldAccountBinding $this_importOldAccount$inlined;
    public final Lazy $typeTwo$inlined;

    /**
     * The four captured values are held unchanged and handed over as they are on every click.
     */
    public ImportOldAccountCallback(MainActivity mainActivity, LayoutDialogImportOldAccountBinding layoutDialogImportOldAccountBinding, String str, Lazy lazyValue) {
        this.$this_importOldAccount = mainActivity;
        this.$this_importOldAccount$inlined = layoutDialogImportOldAccountBinding;
        this.$address = str;
        this.$typeTwo$inlined = lazyValue;
    }

    @Override // dialog.EasyDialogContract.OnButtonClickListener
    public final void onClick(EasyDialogContract easyDialogContract) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.$this_importOldAccount);
        // Each click launches its own coroutine, so two clicks start two imports; the coroutine's
        // continuation arrives as the lambda's second argument.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ImportLocalAccountCoroutineKt.importLocalAccount(this.$this_importOldAccount$inlined, this.$this_importOldAccount, this.$address, easyDialogContract, this.$typeTwo$inlined, c));
    }
}
