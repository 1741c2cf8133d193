/*
 * Binds the activity_file_management layout to eight fields: the file and media tab texts, the
 * edit text, the page frame, and an operation bar with download and delete texts. inflate inflates
 * without a parent and passes the root to bind. bind looks up seven IDs in a fixed order and
 * throws on the first missing one. The public constructor takes ready views and does no lookups of
 * its own.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;

/**
 * Binding for the activity_file_management layout: the tabs, the edit switch, the page and the action bar.
 */
public final class ActivityFileManagementBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvFile;
  @NonNull public final TextView tvMedia;
  @NonNull public final TextView tvEdit;
  @NonNull public final FrameLayout flContainer;
  /**
   * Looked up by its own ID. bind does not find tvDownload or tvDelete through it; each of those
   * is searched from the root.
   */
  @NonNull public final LinearLayout llOperation;
  @NonNull public final TextView tvDownload;
  @NonNull public final TextView tvDelete;

  public ActivityFileManagementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFile, @NonNull TextView tvMedia,
      @NonNull TextView tvEdit, @NonNull FrameLayout flContainer, @NonNull LinearLayout llOperation,
      @NonNull TextView tvDownload, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvFile = tvFile;
    this.tvMedia = tvMedia;
    this.tvEdit = tvEdit;
    this.flContainer = flContainer;
    this.llOperation = llOperation;
    this.tvDownload = tvDownload;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into LayoutParams
    // until the caller adds the root somewhere.
    return bind(inflater.inflate(R.layout.activity_file_management, null, false));
  }

  @NonNull
  public static ActivityFileManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failing lookup. For example, in a layout without tv_edit,
    // tv_file and tv_media are found, the third lookup breaks, and the message names tv_edit.
    missingId: {
      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) break missingId;
      id = R.id.tv_media;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) break missingId;
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) break missingId;
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) break missingId;
      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) break missingId;
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) break missingId;
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) break missingId;
      // Reached only when all seven views exist; rootView itself must be a LinearLayout or the
      // cast throws.
      return new ActivityFileManagementBinding((LinearLayout) rootView, tvFile, tvMedia, tvEdit, flContainer, llOperation, tvDownload, tvDelete);
    }
    // getResourceName gives the package-qualified name, so the exception text ends in :id/
    // followed by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
