/*
 * Binds the fragment_chat_media layout, which has a LinearLayout root, a RecyclerView and a
 * SmartRefreshLayout. bind requires both children, checking them in order, and throws a
 * NullPointerException naming the first missing id. inflate creates the tree unattached and
 * delegates to bind.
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

public final class FragmentChatMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChatMedia;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  public FragmentChatMediaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChatMedia, @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rvChatMedia = rvChatMedia;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_media, null, false));
  }

  @NonNull
  public static FragmentChatMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block without reaching the return, handing the last assigned id to
    // the error path.
    missingId: {
      id = R.id.rv_chat_media;
      RecyclerView rvChatMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMedia == null) {
        break missingId;
      }

      // This lookup shares the camel-case swipeLayout id with the chat file layout, so both
      // layouts must declare it with that exact spelling.
      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChatMediaBinding((LinearLayout) rootView, rvChatMedia, swipeLayout);
    }
    // For example, if rv_chat_media is missing, id is R.id.rv_chat_media when the break happens,
    // and its full name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
