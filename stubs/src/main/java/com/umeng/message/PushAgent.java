/*
 * Stand-in for the Umeng push SDK's agent (a push service that can't be reached here): one per process; it
 * records whether push is on, and refuses both calls until UMConfigure.init has run.
 */
package com.umeng.message;

import android.content.Context;
import com.umeng.commonsdk.UMConfigure;

public class PushAgent {
    private static PushAgent instance;
    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean on, IUmengCallback callback) {
        if (!UMConfigure.isInit()) {
            callback.onFailure("-1", "UMConfigure.init has not run");
            return;
        }
        enabled = on;
        callback.onSuccess();
    }
}
