/*
 * Inflates the chat input bar and always adds it to the given parent. The binding keeps the input
 * field, the send text, the record button and the more text, all found by ID under the inflated
 * root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.AudioRecordButton;

/** The chat input: the voice recorder, the text, the button that opens its panel and the send button. */
public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etInput;
  @NonNull
  public final TextView tvSend;
  @NonNull
  public final AudioRecordButton btnRecord;
  @NonNull
  public final TextView tvMore;

  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvSend = tvSend;
    // btnRecord and tvMore are looked up here rather than passed in, from the same root as the
    // other two views.
    this.btnRecord = rootView.findViewById(R.id.btn_record);
    this.tvMore = rootView.findViewById(R.id.tv_more);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    // The bar is attached here unconditionally, after inflating with attachToRoot false so that
    // root is the bar itself and not parent.
    parent.addView(root);
    // The cast requires a LinearLayout root; et_input and tv_send are found here before the
    // constructor finds the other two views.
    return new LayoutChatInputBinding((LinearLayout) root, root.findViewById(R.id.et_input), root.findViewById(R.id.tv_send));
  }
}
