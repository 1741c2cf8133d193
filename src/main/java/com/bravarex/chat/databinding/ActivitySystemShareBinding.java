/*
 * Wraps the inflated activity_system_share layout, whose FrameLayout root is the only view this
 * binding exposes. There is no bind method, and inflate neither looks up children nor attaches to
 * a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** The share-in screen: an empty page shown while the shared content is read. */
public final class ActivitySystemShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySystemShareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the cast requires the layout's top view to be a
    // FrameLayout.
    return new ActivitySystemShareBinding((FrameLayout) inflater.inflate(R.layout.activity_system_share, null, false));
  }
}
