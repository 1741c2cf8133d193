/*
 * Exposes the choose-server layout's title bar and the two frames for the chat and contract server
 * lists. Inflation goes through bind, which finds all three views by id or throws, so a binding
 * never holds a missing one. getRoot returns the LinearLayout that bind was given.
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
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_choose_server: the chat and contract server lists.
 */
public final class ActivityChooseServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flContract;

  private ActivityChooseServerBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull FrameLayout flChat, @NonNull FrameLayout flContract) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.flChat = flChat;
    this.flContract = flContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from that parent,
    // while bind still receives the new root. Attaching, if asked, then happens through addView.
    View root = inflater.inflate(R.layout.activity_choose_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseServerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title_bar, fl_chat, fl_contract. For example, with fl_chat absent the block is
    // left at once, fl_contract is never searched, and id still holds R.id.fl_chat for the
    // message.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_contract;
      FrameLayout flContract = ViewBindings.findChildViewById(rootView, id);
      if (flContract == null) {
        break missingId;
      }

      return new ActivityChooseServerBinding((LinearLayout) rootView, titleBar, flChat, flContract);
    }
    // The message is the fixed prefix plus the resource name of the missing id, and the error
    // thrown is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
