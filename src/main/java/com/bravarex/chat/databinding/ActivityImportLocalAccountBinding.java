/*
 * Holds the title bar and the rv_local_account list of the activity_import_local_account layout.
 * The only entry point is inflate, which inflates the layout with no parent and passes the root to
 * the private constructor. There is no bind method, so an existing view tree cannot be wrapped.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/** Binding for activity_import_local_account: the title bar over the list of kept accounts. */
public final class ActivityImportLocalAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RecyclerView rvLocalAccount;

  /**
   * Both fields come straight from findViewById on the root, with no null check on either; the
   * root cast throws if it is not a LinearLayout.
   */
  private ActivityImportLocalAccountBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.rvLocalAccount = rootView.findViewById(R.id.rv_local_account);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportLocalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree; attaching getRoot() is left to the caller.
    return new ActivityImportLocalAccountBinding(inflater.inflate(R.layout.activity_import_local_account, null, false));
  }
}
