/*
 * Wraps the live-list layout, which has a FrameLayout root and no child views bound by id. inflate
 * creates the tree without a parent, and bind only checks the root for null and casts it.
 */
package com.bravarex.chat.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.live.R;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  public ActivityLiveListBinding(@NonNull FrameLayout rootFrame) {
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_live_list, null, false));
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ActivityLiveListBinding((FrameLayout) rootView);
  }
}
