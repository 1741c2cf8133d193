/*
 * Exposes the edit-info layout's title bar, name field, description text and confirm view. Both
 * inflate overloads end in bind, which looks up the four views in order and throws
 * NullPointerException naming the first one missing. A binding exists only once all four were
 * found under a LinearLayout root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for activity_edit_info, as the view binding compiler makes it.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar vTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvComfirm;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar vTitle, @NonNull EditText etName, @NonNull TextView tvDesc, @NonNull TextView tvComfirm) {
    this.rootView = rootView;
    this.vTitle = vTitle;
    this.etName = etName;
    this.tvDesc = tvDesc;
    this.tvComfirm = tvComfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout gets its params from the parent but is not attached by the inflater. The addView
    // below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id left on that view. If et_name and tv_desc were both
    // absent, only et_name would appear in the message, since tv_desc is never reached.
    missingId: {
      id = R.id.v_title;
      CustomTitleBar vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The lookup uses the tv_comfirm id exactly as spelled, so the layout must carry a view with
      // that id.
      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      return new ActivityEditInfoBinding((LinearLayout) rootView, vTitle, etName, tvDesc, tvComfirm);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
