/*
 * Holds the views of the activity_edit_user_remark layout: the title bar, the remark input, the
 * count and the submit text. The constructor fills every field with findViewById on the root,
 * which searches the whole tree. Neither inflate nor bind checks the results, so each field is
 * whatever findViewById returned.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bravarex.widget.CustomTitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** Binding for activity_edit_user_remark: the remark, its length and submit. */
public final class ActivityEditUserRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Casts the root to LinearLayout first, which throws ClassCastException if the layout's root is
   * another type.
   */
  private ActivityEditUserRemarkBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.etRemark = rootView.findViewById(R.id.et_remark);
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.tvSubmit = rootView.findViewById(R.id.tv_submit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached; the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_edit_user_remark, null, false));
  }

  @NonNull
  public static ActivityEditUserRemarkBinding bind(@NonNull View rootView) {
    return new ActivityEditUserRemarkBinding(rootView);
  }
}
