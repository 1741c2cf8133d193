// Stands in for TRTCCloud, the media engine of Tencent's TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC, served),
// whose native code can't load here: the SDK's own TRTCCloud is left out of its unpacked classes and this one takes
// its place, with only the members the app calls. It takes no audio or video (camera and microphone are devices);
// it keeps the room it was told to enter and reports entering and leaving it to its listener, on the main thread,
// as the SDK does.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TXCloudVideoView preview;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Enters the room of [params]; onEnterRoom gets the time it took (ms, positive on success). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        room = params;
        main.post(() -> {
            if (listener != null) listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
        });
    }

    /** Leaves the room, if in one; onExitRoom(0). */
    public void exitRoom() {
        if (room == null) return;
        room = null;
        main.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    /** The room entered (its parameters), or null. */
    public TRTCCloudDef.TRTCParams room() {
        return room;
    }

    public void startLocalAudio(int quality) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        preview = view;
    }

    public void stopLocalPreview() {
        preview = null;
    }

    /** The view the camera's preview is shown in, or null. */
    public TXCloudVideoView preview() {
        return preview;
    }
}
