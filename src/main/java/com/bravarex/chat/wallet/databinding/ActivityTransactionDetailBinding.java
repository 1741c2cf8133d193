/*
 * Binds the transaction detail screen's view tree to typed view references. inflate builds the
 * tree from the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one it cannot find. If every lookup succeeds, it builds the
 * binding with the root cast to a LinearLayout. The resulting object holds only final references
 * and sets no view content, so callers fill in text and images through the public fields.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * Holds one final reference for each view the screen code reads. Every field is set once in the
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityTransactionDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, also returned by getRoot, and therefore the view a caller
   * attaches to a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blockHeight;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView fromAddress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView localNote;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView remoteNote;

  @NonNull
  public final TextView targetRemark;

  @NonNull
  public final TextView toAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoin;

  /**
   * Typed as ImageView, unlike the TextView fields around it, so only ImageView and View methods
   * apply to it.
   */
  @NonNull
  public final ImageView tvCopyHash;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView txHash;

  @NonNull
  public final TextView txTime;

  /**
   * Takes the eight *Tips views along with the stored ones but keeps no reference to them. They
   * appear here because bind must find them first, so a layout without any of them fails in bind,
   * not here.
   */
  public ActivityTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockHeight, @NonNull TextView blockHeightTips,
      @NonNull CustomTitleBar ctbTitle, @NonNull TextView fromAddress,
      @NonNull TextView fromAddressTips, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llContainer, @NonNull TextView localNote,
      @NonNull TextView localNoteTips, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView remoteNote, @NonNull TextView remoteNoteTips,
      @NonNull TextView targetRemark, @NonNull TextView targetRemarkTips,
      @NonNull TextView toAddress, @NonNull TextView toAddressTips, @NonNull TextView tvAmount,
      @NonNull TextView tvCoin, @NonNull ImageView tvCopyHash, @NonNull TextView tvStatus,
      @NonNull TextView tvWarning, @NonNull TextView txHash, @NonNull TextView txHashTips,
      @NonNull TextView txTime, @NonNull TextView txTimeTips) {
    this.rootView = rootView;
    this.blockHeight = blockHeight;
    this.ctbTitle = ctbTitle;
    this.fromAddress = fromAddress;
    this.ivStatus = ivStatus;
    this.llContainer = llContainer;
    this.localNote = localNote;
    this.refresh = refresh;
    this.remoteNote = remoteNote;
    this.targetRemark = targetRemark;
    this.toAddress = toAddress;
    this.tvAmount = tvAmount;
    this.tvCoin = tvCoin;
    this.tvCopyHash = tvCopyHash;
    this.tvStatus = tvStatus;
    this.tvWarning = tvWarning;
    this.txHash = txHash;
    this.txTime = txTime;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
   * applied yet and the caller must attach the returned root itself. A missing required view
   * surfaces as the exception thrown by bind.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_transaction_detail, null, false));
  }

  /**
   * Expects the root of the transaction detail layout. Each of the 25 ids must resolve to a
   * descendant of the given view. The view itself must be a LinearLayout, or the cast at the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out with id still naming that
    // view and skips the return, while reaching the return means every lookup succeeded. For
    // example, if tv_coin is absent, the lookups through tv_amount succeed, id becomes
    // R.id.tv_coin, the break fires, and the message names tv_coin rather than any later view.
    missingId: {
      id = R.id.block_height;
      // findChildViewById searches the root's children and their subtrees, so views nested inside
      // containers such as the refresh layout are still found.
      TextView blockHeight = ViewBindings.findChildViewById(rootView, id);
      if (blockHeight == null) {
        break missingId;
      }

      id = R.id.block_height_tips;
      TextView blockHeightTips = ViewBindings.findChildViewById(rootView, id);
      if (blockHeightTips == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.from_address;
      TextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.from_address_tips;
      TextView fromAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTips == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.local_note;
      TextView localNote = ViewBindings.findChildViewById(rootView, id);
      if (localNote == null) {
        break missingId;
      }

      id = R.id.local_note_tips;
      TextView localNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (localNoteTips == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remote_note;
      TextView remoteNote = ViewBindings.findChildViewById(rootView, id);
      if (remoteNote == null) {
        break missingId;
      }

      id = R.id.remote_note_tips;
      TextView remoteNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteNoteTips == null) {
        break missingId;
      }

      id = R.id.target_remark;
      TextView targetRemark = ViewBindings.findChildViewById(rootView, id);
      if (targetRemark == null) {
        break missingId;
      }

      id = R.id.target_remark_tips;
      TextView targetRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (targetRemarkTips == null) {
        break missingId;
      }

      id = R.id.to_address;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.to_address_tips;
      TextView toAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_copy_hash;
      ImageView tvCopyHash = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyHash == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tx_hash;
      TextView txHash = ViewBindings.findChildViewById(rootView, id);
      if (txHash == null) {
        break missingId;
      }

      id = R.id.tx_hash_tips;
      TextView txHashTips = ViewBindings.findChildViewById(rootView, id);
      if (txHashTips == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_time_tips;
      TextView txTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (txTimeTips == null) {
        break missingId;
      }

      // The cast is where a root of the wrong type fails, and it runs only after all 25 lookups
      // have passed.
      return new ActivityTransactionDetailBinding((LinearLayout) rootView, blockHeight,
          blockHeightTips, ctbTitle, fromAddress, fromAddressTips, ivStatus, llContainer, localNote,
          localNoteTips, refresh, remoteNote, remoteNoteTips, targetRemark, targetRemarkTips,
          toAddress, toAddressTips, tvAmount, tvCoin, tvCopyHash, tvStatus, tvWarning, txHash,
          txHashTips, txTime, txTimeTips);
    }
    // Reached only through a break, so id holds the first id not found. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so code that wants to handle a layout mismatch has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
