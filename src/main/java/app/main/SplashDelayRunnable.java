/*
 * Runs once after the splash screen's delay. It opens the main screen unless it is already open,
 * then schedules the splash activity to finish.
 */
package app.main;

import android.view.View;
import android.view.Window;

import app.file.ActivityStack;
import app.file.ResultUtils;

import com.bravarex.chat.app.SplashActivity;
import com.bravarex.chatpro.R;

import router.ARouterHelper;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;
    public final long startTime;

    public SplashDelayRunnable(SplashActivity splashActivity, long j) {
        this.activity = splashActivity;
        this.startTime = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        long j = this.startTime;
        // The class-name lookup in ActivityStack keeps a second main screen from being started
        // when one is already in the stack.
        if (!ActivityStack.INSTANCE.contains("com.bravarex.chat.app.MainActivity")) {
            ARouterHelper.getInstance().build("/app/main").withTransition(R.anim.biz_fade_in, R.anim.biz_fade_out).navigation(splashActivity);
        }
        // If the window or its decor view is missing, nothing is posted, so the splash activity is
        // not finished by this runnable.
        Window window = splashActivity.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            // close the splash screen after at least 200 ms
            decorView.postDelayed(splashActivity::finish, ResultUtils.remainingDelay(1000 - j, 200L));
        }
    }
}
