// Stands in for TXCloudVideoView, the view TRTC's engine (com.tencent.liteav:LiteAVSDK_TRTC) draws a video into,
// whose own class logs through the SDK's native code, which can't load here: the SDK's copy is left out of its
// unpacked classes and this plain view takes its place. The engine stand-in (com.tencent.trtc.TRTCCloud) draws no video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
