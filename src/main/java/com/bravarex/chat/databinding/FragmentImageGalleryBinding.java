/*
 * Inflates fragment_image_gallery and keeps its FrameLayout root with a zoomable photo view, a
 * LinearLayout of options and three image views. Unlike the bind-based bindings in this package,
 * the lookups run inside the constructor through View.findViewById, and nothing here checks what
 * they return.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;
import com.github.chrisbanes.photoview.PhotoView;

/** Binds fragment_image_gallery. */
public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final PhotoView pvImage;
  @NonNull public final LinearLayout llOptions;
  @NonNull public final ImageView ivGallery;
  @NonNull public final ImageView ivForward;
  @NonNull public final ImageView ivDownload;

  private FragmentImageGalleryBinding(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException before
    // any field is set.
    this.rootView = (FrameLayout) rootView;
    this.pvImage = rootView.findViewById(R.id.pv_image);
    this.llOptions = rootView.findViewById(R.id.ll_options);
    this.ivGallery = rootView.findViewById(R.id.iv_gallery);
    this.ivForward = rootView.findViewById(R.id.iv_forward);
    this.ivDownload = rootView.findViewById(R.id.iv_download);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the returned root is detached and the caller must add it to a
    // container.
    return new FragmentImageGalleryBinding(inflater.inflate(R.layout.fragment_image_gallery, null, false));
  }
}
