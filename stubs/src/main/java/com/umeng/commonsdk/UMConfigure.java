/*
 * Stand-in for the Umeng push SDK's configuration entry (a push service that can't be reached here): it keeps
 * the app key and message secret it is given, which PushAgent reads.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static String appKey;
    static String messageSecret;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.messageSecret = pushSecret;
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
