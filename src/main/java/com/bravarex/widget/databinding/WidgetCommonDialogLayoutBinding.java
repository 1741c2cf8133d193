/*
 * Gives typed access to a LinearLayout-rooted layout containing a frame, two image views, a
 * relative container, five text views and two plain views. inflate builds the tree with no parent
 * and passes it to bind. bind checks twelve children by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. When all are present, it casts the root to
 * LinearLayout and builds the binding, which exposes the root and the two divider views as fields.
 */
package com.bravarex.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.widget.R;

public final class WidgetCommonDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the child found under R.id.view_bottom_divider; the field name drops the view_ prefix of
   * the id.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Holds the child found under R.id.view_choice_divider, named like bottomDivider without the
   * view_ prefix.
   */
  @NonNull
  public final View choiceDivider;

  /**
   * Fields are assigned without null checks; bind is the path that ensures each argument was
   * found.
   */
  public WidgetCommonDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivHeaderLeft,
      @NonNull AppCompatImageView ivHeaderRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View bottomDivider,
      @NonNull View choiceDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.choiceDivider = choiceDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and the caller attaches getRoot() where
    // it is needed.
    return bind(inflater.inflate(R.layout.widget_common_dialog_layout, null, false));
  }

  @NonNull
  public static WidgetCommonDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id at the failing lookup. For example, if fl_content and iv_header_left
    // exist but iv_header_right does not, id stays R.id.iv_header_right and none of the later
    // children are searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_header_left;
      AppCompatImageView ivHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLeft == null) {
        break missingId;
      }

      id = R.id.iv_header_right;
      AppCompatImageView ivHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a lookup, so it gets no null check. The cast
      // throws ClassCastException for a non-LinearLayout root before rl_header is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_choice_divider;
      View viewChoiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewChoiceDivider == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root is cast again here for the
      // rootView parameter.
      return new WidgetCommonDialogLayoutBinding((LinearLayout) rootView, flContent,
          ivHeaderLeft, ivHeaderRight, llBottom, rootLayout, rlHeader, tvContent, tvLeft,
          tvRight, tvSubTitle, tvTitle, viewBottomDivider, viewChoiceDivider);
    }
    // Converts the failing id into its resource name for the exception text; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
