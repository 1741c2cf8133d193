/*
 * Second LiveData observer for LoginActivity, dispatching by kind: 0 for an Integer status, 1 for
 * a BackupMnemonic, and any other kind for a String text. Each branch casts the value, so a kind
 * that does not match the LiveData's type throws ClassCastException.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.core.data.bean.BackupMnemonic;
import com.bravarex.chat.login.LoginActivity;

public final class LoginStateObserver implements Observer {
    public final int kind;

    public final LoginActivity activity;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                LoginActivity.handleStatus(this.activity, (Integer) object);
                return;
            }
            case 1: {
                LoginActivity.handleBackupMnemonic(this.activity, (BackupMnemonic) object);
                return;
            }
            default: {
                LoginActivity.handleText(this.activity, (String)object);
                return;
            }
        }
    }

    public LoginStateObserver(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }
}
