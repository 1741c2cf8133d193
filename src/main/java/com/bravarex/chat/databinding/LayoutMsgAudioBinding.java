/*
 * Inflates the content of a chat voice row, a LinearLayout. The constructor finds the container,
 * the VoiceIconView, the duration text and the unread mark by ID. unread is kept as a plain View,
 * so any view type under that ID fits. inflate can add the content to a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.chat.ui.VoiceIconView;
import com.bravarex.chat.R;

/** A chat voice row's content: its bubble (container) with the speaker and duration, and the unread mark. */
public final class LayoutMsgAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final VoiceIconView voiceIcon;
  @NonNull
  public final TextView duration;
  @NonNull
  public final View unread;

  private LayoutMsgAudioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the whole tree under rootView, so nested views are found without going
    // through container.
    this.container = rootView.findViewById(R.id.container);
    this.voiceIcon = rootView.findViewById(R.id.voice_icon);
    this.duration = rootView.findViewById(R.id.duration);
    this.unread = rootView.findViewById(R.id.unread);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates into [parent], attached to it when [attach]. */
  @NonNull
  public static LayoutMsgAudioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.layout_msg_audio, parent, false);
    // parent must be non-null when attach is true.
    if (attach) parent.addView(root);
    return new LayoutMsgAudioBinding((LinearLayout) root);
  }
}
