/*
 * Wraps the activity_system_push layout, whose root must be a RelativeLayout. inflate builds it
 * with no parent and passes it to bind, which stores it for getRoot.
 */
package com.bravarex.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.push.R;

public final class ActivitySystemPushBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivitySystemPushBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySystemPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add the returned root to a container
    // itself.
    return bind(inflater.inflate(R.layout.activity_system_push, null, false));
  }

  @NonNull
  public static ActivitySystemPushBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySystemPushBinding((RelativeLayout) rootView);
  }
}
