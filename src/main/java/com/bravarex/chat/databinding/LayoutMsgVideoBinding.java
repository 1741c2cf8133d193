/*
 * Inflates the content of a chat video row, a FrameLayout, and in the constructor finds four
 * children by ID and stores them in c, d, e and f. inflate is the only entry point and can attach
 * the content to a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/** A chat video row's content: its frame (c), the play/upload mark (d), the progress (e) and the duration (f). */
public final class LayoutMsgVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView c;
  @NonNull
  public final ImageView d;
  @NonNull
  public final QMUIProgressBar e;
  @NonNull
  public final TextView f;

  private LayoutMsgVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // c holds the ImageView under iv_video, d the ImageView under iv_upload, e the QMUIProgressBar
    // under progress and f the TextView under tv_duration.
    this.c = rootView.findViewById(R.id.iv_video);
    this.d = rootView.findViewById(R.id.iv_upload);
    this.e = rootView.findViewById(R.id.progress);
    this.f = rootView.findViewById(R.id.tv_duration);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutMsgVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The inflater does not attach, so root is the frame; the cast below requires a FrameLayout
    // root.
    View root = inflater.inflate(R.layout.layout_msg_video, parent, false);
    // A null parent with attach true throws NullPointerException.
    if (attach) parent.addView(root);
    return new LayoutMsgVideoBinding((FrameLayout) root);
  }
}
