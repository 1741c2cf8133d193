/*
 * Wraps an inflated layout_normal_header so callers reach its root FrameLayout and its title
 * TextView as fields. inflate inflates the layout with no parent and hands the view to bind, which
 * looks up the title by id before building the binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for layout_normal_header: the session tab's title. */
public final class LayoutNormalHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutNormalHeaderBinding(@NonNull FrameLayout rootLayout, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutNormalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_normal_header, null, false));
  }

  @NonNull
  public static LayoutNormalHeaderBinding bind(@NonNull View rootView) {
    // bind requires the title child. If findChildViewById finds none, the NullPointerException
    // names the missing id's resource name instead of returning a partial binding. The cast below
    // assumes the root is a FrameLayout.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LayoutNormalHeaderBinding((FrameLayout) rootView, tvTitle);
  }
}
