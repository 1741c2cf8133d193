/*
 * Singleton preference listener. When PREF_ADDRESS changes, it publishes SystemAccounts' current
 * address into that object's lazily created MutableLiveData, and other keys are ignored.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import java.util.Objects;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final PrefsChangeListener INSTANCE = new PrefsChangeListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SystemAccounts systemAccounts = SystemAccounts.INSTANCE;
        // A null key, which Android passes when preferences are cleared, fails this comparison.
        // setValue needs the main thread, which is where preference change callbacks are
        // delivered.
        if (Intrinsics.areEqual(key, "PREF_ADDRESS")) {
            SystemAccounts accounts = SystemAccounts.INSTANCE;
            Objects.requireNonNull(accounts);
            ((MutableLiveData) ((Lazy) SystemAccounts.addressHolder).getValue()).setValue(accounts.getAddress());
        }
    }
}
