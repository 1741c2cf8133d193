/*
 * Binds activity_encrypt_password, whose only required child is the fl_container frame that the
 * screen fills at runtime. inflate inflates the layout detached, attaches it by hand when asked,
 * and then calls bind. bind checks fl_container and throws if it is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for activity_encrypt_password: the set or change password page, hosting its fragment.
 */
public final class ActivityEncryptPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that inflate returns the layout root rather than parent; parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_encrypt_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncryptPasswordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still gives one exit path: a null result breaks to
    // the throw with id set to R.id.fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityEncryptPasswordBinding((LinearLayout) rootView, flContainer);
    }
    // The message carries the resource name of the missing ID, one ending in :id/fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
