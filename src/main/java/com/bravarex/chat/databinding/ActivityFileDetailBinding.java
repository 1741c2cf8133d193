/*
 * Binds the activity_file_detail layout, whose root must be a LinearLayout. bind checks five views
 * in order (name, size, progress bar, download text, path) and stops at the first missing one with
 * a NullPointerException naming it. The title bar is not part of that chain: the constructor finds
 * it itself with findViewById, so it is also filled from the given root when a caller uses the
 * public constructor directly.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Binding for the activity_file_detail layout: the title bar, the file's name and size, the download button, its progress and the saved path.
 */
public final class ActivityFileDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvFileName;
  @NonNull public final TextView tvFileSize;
  @NonNull public final ProgressBar pbDownload;
  @NonNull public final TextView tvDownload;
  @NonNull public final TextView tvFilePath;
  /**
   * Set only in the constructor from rootView.findViewById, which searches the root and all its
   * descendants; bind never checks it.
   */
  @NonNull public final CustomTitleBar ctbTitle;

  /**
   * Public, so a binding can be built from views found elsewhere; only rootView is searched again,
   * for the title bar.
   */
  public ActivityFileDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull ProgressBar pbDownload, @NonNull TextView tvDownload, @NonNull TextView tvFilePath) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.pbDownload = pbDownload;
    this.tvDownload = tvDownload;
    this.tvFilePath = tvFilePath;
    this.ctbTitle = rootView.findViewById(R.id.ctb_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; this class has no overload that takes a parent.
    return bind(inflater.inflate(R.layout.activity_file_detail, null, false));
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it on the ID that came back null.
    missingId: {
      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) break missingId;
      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) break missingId;
      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) break missingId;
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) break missingId;
      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) break missingId;
      // Reached only when all five lookups found a view. The root cast throws ClassCastException
      // for any other root type.
      return new ActivityFileDetailBinding((LinearLayout) rootView, tvFileName, tvFileSize, pbDownload, tvDownload, tvFilePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
