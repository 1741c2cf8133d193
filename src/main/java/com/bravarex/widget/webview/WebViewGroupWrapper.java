package com.bravarex.widget.webview;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

import app.chat.mute.ChatDispatchListener;

/**
 * A WebView with a thin progress bar over its top edge. When a page asks for the device's
 * location, the wrapper asks the user for the location permission (through the hosting
 * activity) and answers the page with the outcome, without remembering it.
 */
public class WebViewGroupWrapper extends FrameLayout {
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final WebView webView;
    private final ProgressBar progress;
    @Nullable
    private String pendingOrigin;
    @Nullable
    private GeolocationPermissions.Callback pendingCallback;

    public WebViewGroupWrapper(@NonNull Context context) {
        this(context, null);
    }

    public WebViewGroupWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        int height = Math.round(2 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                askLocation(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                pendingOrigin = null;
                pendingCallback = null;
            }
        });
    }

    /** PermissionX asks (ChatDispatchListener's default case hands its answer to onPermissionResult). */
    private void askLocation(String origin, GeolocationPermissions.Callback callback) {
        pendingOrigin = origin;
        pendingCallback = callback;
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) {
            onPermissionResult(this, origin, false, null, null);
            return;
        }
        PermissionX.init(activity).permissions(LOCATION).request(new ChatDispatchListener(this, origin));
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Answers the page of origin that is waiting for location: allowed only if every permission
     * asked for was granted. A result for any other origin is ignored.
     */
    public static void onPermissionResult(@NonNull WebViewGroupWrapper wrapper, @Nullable String origin,
            boolean allGranted, @Nullable List<String> grantedList, @Nullable List<String> deniedList) {
        GeolocationPermissions.Callback callback = wrapper.pendingCallback;
        if (callback == null || origin == null || !origin.equals(wrapper.pendingOrigin)) {
            return;
        }
        wrapper.pendingOrigin = null;
        wrapper.pendingCallback = null;
        callback.invoke(origin, allGranted, false);
    }
}
