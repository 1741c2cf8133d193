package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.ChatInputView;
import com.bravarex.widget.CustomTitleBar;

/**
 * The chat screen: its title bar, its messages (in their container), the input and its panel (in the bottom frame,
 * with its entries), and the multi-select bar that replaces the input.
 */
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
  @NonNull
  public final CustomTitleBar ctbTitle;
  @NonNull
  public final RelativeLayout rlContainer;
  @NonNull
  public final FrameLayout flBottom;
  /** The panel's entries: pictures and videos, the camera, a file, calls, a contact card. */
  @NonNull
  public final View tvInputMedia;
  @NonNull
  public final View tvInputShoot;
  @NonNull
  public final View tvInputFile;
  @NonNull
  public final View tvInputRtc;
  @NonNull
  public final View tvInputCard;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMessage, @NonNull ChatInputView chatInputView) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.chatInputView = chatInputView;
    this.multiSelectBar = rootView.findViewById(R.id.multi_select_bar);
    this.tvDeleteSelected = rootView.findViewById(R.id.tv_delete_selected);
    this.llForward = rootView.findViewById(R.id.ll_forward);
    this.llBatchForward = rootView.findViewById(R.id.ll_batch_forward);
    this.ctbTitle = rootView.findViewById(R.id.ctb_title);
    this.rlContainer = rootView.findViewById(R.id.rl_container);
    this.flBottom = rootView.findViewById(R.id.fl_bottom);
    this.tvInputMedia = rootView.findViewById(R.id.tv_input_media);
    this.tvInputShoot = rootView.findViewById(R.id.tv_input_shoot);
    this.tvInputFile = rootView.findViewById(R.id.tv_input_file);
    this.tvInputRtc = rootView.findViewById(R.id.tv_input_rtc);
    this.tvInputCard = rootView.findViewById(R.id.tv_input_card);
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
