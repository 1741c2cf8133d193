/*
 * Binds one row of the local search results, the item_local_search_result layout: a LinearLayout
 * with an avatar image, two HighlightTextViews for name and description, and a time label. inflate
 * produces a detached row and passes it to bind, which finds the four children by ID in order and
 * throws if one is absent. The constructor and rootView are public, so callers can also build a
 * binding from views they already hold.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import com.bravarex.chat.biz.widget.HighlightTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

/**
 * Binding for the item_local_search_result layout: one search result row.
 */
public final class ItemLocalSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final HighlightTextView name;

  @NonNull
  public final HighlightTextView desc;

  @NonNull
  public final TextView time;

  public ItemLocalSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull HighlightTextView name, @NonNull HighlightTextView desc, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.desc = desc;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it gets no layout params from a list container, and
    // the caller must attach it.
    return bind(inflater.inflate(R.layout.item_local_search_result, null, false));
  }

  @NonNull
  public static ItemLocalSearchResultBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so a missing view can be named after the break.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      HighlightTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.desc;
      HighlightTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      // Reaching here means avatar, name, desc and time were all found; the row's root must be a
      // LinearLayout for this cast.
      return new ItemLocalSearchResultBinding((LinearLayout) rootView, avatar, name, desc, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name, for example ending
    // in id/time when that label is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
