/*
 * Binds the fragment_chat_file layout: a LinearLayout root with a search container, a RecyclerView
 * and a SmartRefreshLayout. inflate feeds a freshly inflated, unattached tree into bind. bind
 * requires all three children and throws a NullPointerException naming the first missing id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChatFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvChatFile;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  public FragmentChatFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvChatFile, @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvChatFile = rvChatFile;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_file, null, false));
  }

  @NonNull
  public static FragmentChatFileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then holds whichever of the three lookups
    // came back null first.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_chat_file;
      RecyclerView rvChatFile = ViewBindings.findChildViewById(rootView, id);
      if (rvChatFile == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids above, so R.id.swipeLayout must match the
      // XML id exactly as written.
      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentChatFileBinding((LinearLayout) rootView, llSearch, rvChatFile,
          swipeLayout);
    }
    // For example, if rv_chat_file is absent, the second check breaks with id set to
    // R.id.rv_chat_file, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
