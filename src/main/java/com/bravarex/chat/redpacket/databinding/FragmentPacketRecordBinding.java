/*
 * Holds the record page's views, each found once by id under its LinearLayout root: the summary
 * text, the SmartRefreshLayout that drives pull-to-refresh, and the RecyclerView of records. It is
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravarex.chat.redpacket.R;

public final class FragmentPacketRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvSummary;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvRecords;

  /**
   * findViewById gives null for an id absent from the layout, so every field depends on the layout
   * defining it.
   */
  private FragmentPacketRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvSummary = rootView.findViewById(R.id.tv_summary);
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.rvRecords = rootView.findViewById(R.id.rv_records);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the cast requires a LinearLayout root.
    return new FragmentPacketRecordBinding((LinearLayout) inflater.inflate(R.layout.fragment_packet_record, null, false));
  }
}
