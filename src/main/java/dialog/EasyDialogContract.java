/*
 * Declares dismiss and the button click callback, which receives the dialog that was clicked.
 */
package dialog;

public interface EasyDialogContract {

    interface OnButtonClickListener {
        void onClick(EasyDialogContract easyDialogContract);
    }

    void dismiss();
}
