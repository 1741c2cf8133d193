/*
 * Shows the live-list layout by inflating it directly rather than through ActivityLiveListBinding,
 * then sets the window's status bar to the white color resource.
 */
package com.bravarex.chat.live.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravarex.chat.live.R;

public class LiveListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

    }
}
