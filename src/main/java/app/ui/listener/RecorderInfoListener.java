/*
 * Passes MediaRecorder info events to an AudioRecordButton.AudioRecorder. Only the
 * maximum-duration event is acted on, by calling onMaxDurationReached; other codes and the extra
 * value are ignored.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaRecorder;

import com.bravarex.chat.widget.AudioRecordButton;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final AudioRecordButton.AudioRecorder callback;

    public RecorderInfoListener(AudioRecordButton.AudioRecorder recorder) {
        this.callback = recorder;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecor, int what, int extra) {
        AudioRecordButton.AudioRecorder callback = this.callback;
        // A null recorder given to the constructor is only caught here, when the first info event
        // arrives.
        Intrinsics.checkNotNullParameter(callback, "this$0");
        // 800: the recorder reached its maximum duration
        if (what == 800) {
            callback.onMaxDurationReached();
        }
    }
}
