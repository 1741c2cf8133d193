package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.ChatInputView;

/** The chat screen: its messages, its input, and the multi-select bar that replaces the input. */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvMessage;
  @NonNull
  public final ChatInputView chatInputView;
  @NonNull
  public final LinearLayout multiSelectBar;
  @NonNull
  public final View tvDeleteSelected;
  /** Multi-select's forwards: each message on its own, and merged into one. */
  @NonNull
  public final View llForward;
  @NonNull
  public final View llBatchForward;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMessage, @NonNull ChatInputView chatInputView) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.chatInputView = chatInputView;
    this.multiSelectBar = rootView.findViewById(R.id.multi_select_bar);
    this.tvDeleteSelected = rootView.findViewById(R.id.tv_delete_selected);
    this.llForward = rootView.findViewById(R.id.ll_forward);
    this.llBatchForward = rootView.findViewById(R.id.ll_batch_forward);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_chat, null, false);
    return new ActivityChatBinding((LinearLayout) root, root.findViewById(R.id.rv_message), root.findViewById(R.id.chat_input_view));
  }
}
