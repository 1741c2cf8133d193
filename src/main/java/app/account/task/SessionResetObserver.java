/*
 * Holds four shared observers that react to app-wide state, each a static instance whose selector
 * is set in the static block. Selector 0 passes a list to the app configuration holder. Selector 1
 * closes and drops the shared database when the observed string becomes empty. Selector 2 wipes
 * the stored account settings and drops the settings instance under the same condition. Selector 3
 * turns push on or off through the shared push agent on login or logout. Non-empty strings leave
 * both singletons as they are.
 */
package app.account.task;

import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

import com.bravarex.chat.account.AccountFragment;
import com.umeng.message.PushAgent;

import java.util.List;

import app.push.DisablePushCallback;
import app.push.EnablePushCallback;
import app.push.PushAgentHolder;
import app.session.data.ChatSettings;
import config.AppConfigHolder;
import delegate.PropertyDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import prefs.DatabaseProvider;

public final class SessionResetObserver implements Observer {
    public final int selector;
    /**
     * These are fixed instances built in the static block, with selectors 0, 1, 2 and 3 in
     * declaration order.
     */
    public static final SessionResetObserver listHandler;
    public static final SessionResetObserver databaseReset;
    public static final SessionResetObserver sessionReset;
    public static final SessionResetObserver pushToggle;

    public SessionResetObserver(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0: {
                List list = (List) object;
                KProperty[] delegatedProperties = AccountFragment.delegatedProperties;
                AppConfigHolder.INSTANCE.update(list);
                return;
            }
            case 1: {
                String value = (String) object;
                DatabaseProvider.Companion companion = DatabaseProvider.Companion;
                // An empty value closes and drops the current database
                if (value == null || value.length() == 0) {
                    RoomDatabase roomDatabase = DatabaseProvider.instance;
                    if (roomDatabase != null) {
                        roomDatabase.close();
                    }
                    DatabaseProvider.instance = null;
                }
                return;
            }
            case 2: {
                String value = (String) object;
                ChatSettings.Companion companion = ChatSettings.Companion;
                // An empty value clears the stored settings and drops the instance
                if (value == null || value.length() == 0) {
                    ChatSettings chatSettings = ChatSettings.instance;
                    if (chatSettings != null) {
                        PropertyDelegate propertyDelegate = chatSettings.accountPref;
                        KProperty[] delegatedProperties = ChatSettings.delegatedProperties;
                        // Delegate indexes 0 and 3 to 6 are reset, so four string prefs become
                        // empty and the logged-in flag becomes false, while indexes 1 and 2 are
                        // not touched here.
                        propertyDelegate.setValue(delegatedProperties[0], "");
                        chatSettings.keyPref.setValue(delegatedProperties[3], "");
                        chatSettings.secretPref.setValue(delegatedProperties[4], "");
                        chatSettings.extraPref.setValue(delegatedProperties[5], "");
                        chatSettings.loggedInPref.setValue(delegatedProperties[6], Boolean.FALSE);
                    }
                    // The instance is cleared even when it was already null, so after an empty
                    // value the shared settings instance is always null.
                    ChatSettings.instance = null;
                }
                return;
            }
            default: {
                Boolean login = (Boolean) object;
                Intrinsics.checkNotNullExpressionValue(login, "login");
                // True enables push and false disables it, and a null login fails the check above
                // before either call.
                if (login) {
                    PushAgentHolder holder = PushAgentHolder.INSTANCE;
                    PushAgent pushAgent = PushAgentHolder.mPushAgent;
                    // The push agent must be set up before the first change arrives, or both
                    // branches throw the uninitialized-property exception.
                    if (pushAgent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPushAgent");
                        throw null;
                    }
                    pushAgent.enable(new EnablePushCallback(null));
                } else {
                    PushAgentHolder holder = PushAgentHolder.INSTANCE;
                    PushAgent pushAgent = PushAgentHolder.mPushAgent;
                    if (pushAgent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPushAgent");
                        throw null;
                    }
                    pushAgent.disable(new DisablePushCallback(null));
                }
                return;
            }
        }
    }

    static {
        SessionResetObserver sessionResetObserver;
        SessionResetObserver sessionResetObserver2;
        SessionResetObserver sessionResetObserver3;
        SessionResetObserver sessionResetObserver4;
        listHandler = sessionResetObserver = new SessionResetObserver(0);
        databaseReset = sessionResetObserver2 = new SessionResetObserver(1);
        sessionReset = sessionResetObserver3 = new SessionResetObserver(2);
        pushToggle = sessionResetObserver4 = new SessionResetObserver(3);
    }
}
