/*
 * Observer that sends LoginActivity LiveData values to the matching static handler, chosen by
 * kind: 0 for loading state, 1 for an untyped event, 2 for a LoginResult, and any other value for
 * a String message.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.LoginActivity;

import model.LoginResult;

import state.LoadingState;

public final class LoginObserver implements Observer {
    public final int kind;

    public final LoginActivity activity;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                LoginActivity.handleLoading(this.activity, (LoadingState) object);
                return;
            }
            case 1: {
                // Unlike the other branches, this passes the value without a cast, so handleEvent
                // decides how to read it.
                LoginActivity.handleEvent(this.activity, object);
                return;
            }
            case 2: {
                LoginActivity.handleLoginResult(this.activity, (LoginResult) object);
                return;
            }
            default: {
                LoginActivity.handleMessage(this.activity, (String)object);
                return;
            }
        }
    }

    public LoginObserver(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }
}
