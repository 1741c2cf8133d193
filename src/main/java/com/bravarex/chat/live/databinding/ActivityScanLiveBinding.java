/*
 * Wraps the scan-live layout, which has a ConstraintLayout root and no child views bound by id.
 * inflate creates the tree without a parent, and bind only checks the root and casts it.
 */
package com.bravarex.chat.live.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.live.R;

public final class ActivityScanLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraint;

  public ActivityScanLiveBinding(@NonNull ConstraintLayout rootConstraint) {
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static ActivityScanLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_scan_live, null, false));
  }

  @NonNull
  public static ActivityScanLiveBinding bind(@NonNull View rootView) {
    // Checking before the cast makes a null root fail here with a message naming rootView. Without
    // it, the null would be cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScanLiveBinding((ConstraintLayout) rootView);
  }
}
