/*
 * Wraps a layout whose root is a single TextView, so bind has no children to look up and getRoot()
 * returns that same TextView.
 */
package com.bravarex.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.widget.R;

import java.util.Objects;

public final class WidgetDefaultLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public WidgetDefaultLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.widget_default_layout, null, false));
  }

  @NonNull
  public static WidgetDefaultLayoutBinding bind(@NonNull View rootView) {
    // Only null is rejected here, with a message naming rootView. A root that is not a TextView
    // fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new WidgetDefaultLayoutBinding((TextView) rootView);
  }
}
