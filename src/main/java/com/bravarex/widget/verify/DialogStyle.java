package com.bravarex.widget.verify;

/**
 * The form of a VerifyCodeDialog: how many digits its code has, and with that which of the three
 * layouts it shows (widget_layout_dialog_verify_code_short, _medium, _long).
 */
public enum DialogStyle {
    SHORT(4),
    MEDIUM(6),
    LONG(8);

    /** How many digits the code has. */
    public final int codeLength;

    DialogStyle(int codeLength) {
        this.codeLength = codeLength;
    }
}
