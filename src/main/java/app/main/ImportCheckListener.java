/*
 * Keeps the message field of the import-old-account dialog in step with a check box: checking it
 * enables the field and shows the keyboard for it, and unchecking it disables the field and hides
 * the keyboard.
 */
package app.main;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding;

import app.file.KeyboardUtilsKt;

public final class ImportCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LayoutDialogImportOldAccountBinding $binding;

    public ImportCheckListener(LayoutDialogImportOldAccountBinding layoutDialogImportOldAccountBinding) {
        this.$binding = layoutDialogImportOldAccountBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The enabled state is set before any keyboard call, so the field is already usable when
        // the keyboard is shown for it.
        this.$binding.etMsg.setEnabled(z);
        if (z) {
            EditText editText = this.$binding.etMsg;
            KeyboardUtilsKt.showKeyboard(editText);
            return;
        }
        EditText editText2 = this.$binding.etMsg;
        KeyboardUtilsKt.hideKeyboard(editText2);
    }
}
