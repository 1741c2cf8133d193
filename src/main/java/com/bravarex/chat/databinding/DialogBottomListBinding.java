package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A bottom list: its title row [d] with the title [f], the list [e] and the cancel button [c]; [b] is the root. */
public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout b;
  @NonNull
  public final View c;
  @NonNull
  public final View d;
  @NonNull
  public final ListView e;
  @NonNull
  public final TextView f;

  private DialogBottomListBinding(@NonNull LinearLayout root) {
    this.b = root;
    this.c = root.findViewById(R.id.tv_cancel);
    this.d = root.findViewById(R.id.ll_title);
    this.e = root.findViewById(R.id.list_view);
    this.f = root.findViewById(R.id.tv_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return b;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogBottomListBinding((LinearLayout) inflater.inflate(R.layout.dialog_bottom_list, null, false));
  }
}
