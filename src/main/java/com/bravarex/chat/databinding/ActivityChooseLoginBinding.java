/*
 * Binds the choose-login layout's three text views, for creating, importing and logging in to an
 * account, to fields an activity can wire up. The one-argument inflate defers to the
 * three-argument form, which always ends in bind. bind checks each view by id and throws rather
 * than return a binding with one absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for activity_choose_login, the choose-login screen: create an account, import one, or log in with a phone or email.
 */
public final class ActivityChooseLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView loginAccount;

  private ActivityChooseLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreate, @NonNull TextView tvImport,
      @NonNull TextView loginAccount) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvImport = tvImport;
    this.loginAccount = loginAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done here after inflation, not by the inflater, so the view handed to bind is
    // the layout's root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLoginBinding bind(@NonNull View rootView) {
    int id;
    // The checks run tv_create, then tv_import, then login_account. The first one not found is
    // named in the exception, and the checks after it are skipped.
    missingId: {
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.login_account;
      TextView loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A layout whose root is not a
      // LinearLayout passes the checks and then fails here with ClassCastException.
      return new ActivityChooseLoginBinding((LinearLayout) rootView, tvCreate, tvImport, loginAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
