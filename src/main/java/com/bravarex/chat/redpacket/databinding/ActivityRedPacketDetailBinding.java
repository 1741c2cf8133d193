/*
 * Holds the red packet detail layout's views, each found once by id under the root LinearLayout:
 * the amount and status texts, the refund and records buttons, and the claims RecyclerView. It is
 * created only through inflate.
 */
package com.bravarex.chat.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bravarex.chat.redpacket.R;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvBack;
  @NonNull
  public final TextView tvRecords;
  @NonNull
  public final RecyclerView rvReceive;

  /**
   * findViewById returns null for an id the layout lacks, so each field depends on the layout
   * defining that id.
   */
  private ActivityRedPacketDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvAmount = rootView.findViewById(R.id.tv_amount);
    this.tvStatus = rootView.findViewById(R.id.tv_status);
    this.tvBack = rootView.findViewById(R.id.tv_back);
    this.tvRecords = rootView.findViewById(R.id.tv_records);
    this.rvReceive = rootView.findViewById(R.id.rv_receive);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached; the caller adds the root. The cast
    // requires the layout's root to be a LinearLayout.
    return new ActivityRedPacketDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_red_packet_detail, null, false));
  }
}
