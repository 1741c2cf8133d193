/*
 * Wraps the activity_rtc_call layout, whose root is itself a FragmentContainerView. inflate
 * creates it detached, and bind casts it and returns it through getRoot.
 */
package com.bravarex.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.rtc.R;

public final class ActivityRtcCallBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * bind passes the same view as both arguments, and only the first is kept.
   */
  public ActivityRtcCallBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcCallBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_rtc_call, null, false));
  }

  @NonNull
  public static ActivityRtcCallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, not with the null check's
    // exception.
    FragmentContainerView root = (FragmentContainerView) rootView;

    return new ActivityRtcCallBinding(root, root);
  }
}
