/*
 * Binds fragment_contact_select, which has a LinearLayout root, a nested
 * LayoutSelectMemberOaBinding section and a RecyclerView. bind finds the section's root, builds
 * its nested binding, then looks up the list. If either id is missing, bind throws a
 * NullPointerException naming the first one.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class FragmentContactSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutSelectMemberOaBinding ctlSelectOa;

  @NonNull
  public final RecyclerView rvSessionContact;

  public FragmentContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSelectMemberOaBinding ctlSelectOa, @NonNull RecyclerView rvSessionContact) {
    this.rootView = rootView;
    this.ctlSelectOa = ctlSelectOa;
    this.rvSessionContact = rvSessionContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contact_select, null, false));
  }

  @NonNull
  public static FragmentContactSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl_select_oa;
      // Only presence is checked here, so the section root is taken as a plain View and typed
      // through its own binding class.
      View ctlSelectOa = ViewBindings.findChildViewById(rootView, id);
      if (ctlSelectOa == null) {
        break missingId;
      }
      // Created immediately after the lookup succeeds, so the nested binding exists before
      // rv_session_contact is checked.
      LayoutSelectMemberOaBinding binding_ctlSelectOa = LayoutSelectMemberOaBinding.bind(ctlSelectOa);

      id = R.id.rv_session_contact;
      RecyclerView rvSessionContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionContact == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentContactSelectBinding((LinearLayout) rootView, binding_ctlSelectOa,
          rvSessionContact);
    }
    // For example, if rv_session_contact is absent, the second check breaks with id set to it, and
    // its full name in package:id/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
