/*
 * Binds the fragment_session layout, keeping its LinearLayout root in a field named container.
 * inflate passes a parentless root to bind. bind looks up the four children in order and throws
 * NullPointerException naming the first one absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravarex.chat.R;

/** The session tab: its header (title bar), the disconnect banner, the pager of session lists; the root is the container. */
public final class FragmentSessionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is public, so an instance can be built from existing views without the lookups
   * in bind.
   */
  public FragmentSessionBinding(@NonNull LinearLayout container, @NonNull FrameLayout titleBar,
      @NonNull RelativeLayout headerContainer, @NonNull TextView tvDisconnect, @NonNull ViewPager2 viewPager) {
    this.container = container;
    this.titleBar = titleBar;
    this.headerContainer = headerContainer;
    this.tvDisconnect = tvDisconnect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The return type is declared as View, unlike the sibling bindings. Callers that need the
    // LinearLayout must use the container field or cast.
    return container;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_session, null, false));
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If title_bar and view_pager are both absent, the message names title_bar, since the
      // lookups stop at the first null.
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the four lookups. A root of another type
      // throws ClassCastException, not the missing-view error.
      return new FragmentSessionBinding((LinearLayout) rootView, titleBar, headerContainer, tvDisconnect, viewPager);
    }
    // The id of the failed step is resolved to its full resource name and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
