// Stands in for TRTCCloud, the media engine of Tencent's TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC, served),
// whose native code can't load here: the SDK's own TRTCCloud is left out of its unpacked classes and this one takes
// its place, with only the members the app calls. It takes no audio or video (camera and microphone are devices);
// it keeps the room it was told to enter and reports entering and leaving it to its listener, on the main thread,
// as the SDK does. It keeps what the call's controls set: the microphone muted, the audio route, the camera used.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TXCloudVideoView preview;
    private boolean audioMuted, frontCamera = true;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_UNKNOWN;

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

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public int audioRoute() {
        return audioRoute;
    }

    /** The devices: only the camera's side (front or back) is kept. */
    public TXDeviceManager getDeviceManager() {
        return new TXDeviceManager() {
            public boolean isFrontCamera() { return frontCamera; }
            public int switchCamera(boolean front) { frontCamera = front; return 0; }
            public float getCameraZoomMaxRatio() { return 1; }
            public int setCameraZoomRatio(float ratio) { return 0; }
            public boolean isAutoFocusEnabled() { return false; }
            public int enableCameraAutoFocus(boolean enable) { return 0; }
            public int setCameraFocusPosition(int x, int y) { return 0; }
            public boolean enableCameraTorch(boolean enable) { return false; }
            public int setAudioRoute(TXAudioRoute route) { return 0; }
            public int setExposureCompensation(float value) { return 0; }
            public void setCameraCapturerParam(TXCameraCaptureParam param) { }
            public int setSystemVolumeType(TXSystemVolumeType type) { return 0; }
        };
    }
}
