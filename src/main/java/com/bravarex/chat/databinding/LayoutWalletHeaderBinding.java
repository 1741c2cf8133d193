/*
 * Wraps an inflated layout_wallet_header and exposes its FrameLayout root, the left and right
 * RelativeLayout entries, and the title TextView between them. inflate inflates the layout without
 * a parent and hands the view to bind. bind resolves all three children by id and builds the
 * binding only when every one of them is present.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/** Binding for layout_wallet_header: the session tab's title between its two entries. */
public final class LayoutWalletHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout leftEntry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout rightEntry;

  private LayoutWalletHeaderBinding(@NonNull FrameLayout rootLayout, @NonNull RelativeLayout leftEntry,
      @NonNull TextView tvTitle, @NonNull RelativeLayout rightEntry) {
    this.rootLayout = rootLayout;
    this.leftEntry = leftEntry;
    this.tvTitle = tvTitle;
    this.rightEntry = rightEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_wallet_header, null, false));
  }

  @NonNull
  public static LayoutWalletHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the child
    // that was missing.
    int id;
    // The labelled block checks the children in the order left entry, title, right entry, and the
    // first one not found breaks out. For example, when both the title and the right entry are
    // absent, the title is the one reported. Only when all three are found does the block return a
    // binding.
    missingId: {
      id = R.id.left_entry;
      RelativeLayout leftEntry = ViewBindings.findChildViewById(rootView, id);
      if (leftEntry == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.right_entry;
      RelativeLayout rightEntry = ViewBindings.findChildViewById(rootView, id);
      if (rightEntry == null) {
        break missingId;
      }
      return new LayoutWalletHeaderBinding((FrameLayout) rootView, leftEntry, tvTitle, rightEntry);
    }
    // The exception message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
