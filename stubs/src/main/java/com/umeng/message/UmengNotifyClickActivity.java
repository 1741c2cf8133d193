/*
 * Stand-in for the Umeng push SDK's notification-click screen: opened with the push's JSON in the "body" extra,
 * it hands the intent to onMessage, as the SDK does when a notification is tapped.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
