/*
 * Holds the records screen's two tab texts, received and sent, found by id under a LinearLayout
 * root. It is created only through inflate.
 */
package com.bravarex.chat.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.redpacket.R;

public final class ActivityRedPacketRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvReceived;
  @NonNull
  public final TextView tvSent;

  private ActivityRedPacketRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each view is found once by id here; a missing id would leave its field null.
    this.tvReceived = rootView.findViewById(R.id.tv_received);
    this.tvSent = rootView.findViewById(R.id.tv_sent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the cast requires a LinearLayout root.
    return new ActivityRedPacketRecordBinding((LinearLayout) inflater.inflate(R.layout.activity_red_packet_record, null, false));
  }
}
