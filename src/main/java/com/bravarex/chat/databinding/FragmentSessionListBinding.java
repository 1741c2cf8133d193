/*
 * Wraps a RecyclerView that makes up the whole fragment_session_list layout, so the binding's root
 * and its one field are the same view. inflate builds the tree with no parent, and bind only casts
 * it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

/** A session list: the root is the list itself. */
public final class FragmentSessionListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvSession;

  public FragmentSessionListBinding(@NonNull RecyclerView rvSession) {
    this.rvSession = rvSession;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rvSession;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a container itself.
    return bind(inflater.inflate(R.layout.fragment_session_list, null, false));
  }

  @NonNull
  public static FragmentSessionListBinding bind(@NonNull View rootView) {
    // No child lookup is done; a view that is not a RecyclerView throws ClassCastException here.
    return new FragmentSessionListBinding((RecyclerView) rootView);
  }
}
