/*
 * Runnable that hands its stored AudioRecordButton to AudioRecordButton.runScheduledTask when run,
 * whatever mode it was built with.
 */
package app.ui.listener;

import com.bravarex.chat.widget.AudioRecordButton;

public final class AudioRecordTask implements Runnable {
    public final int mode;

    public final AudioRecordButton button;

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                AudioRecordButton.runScheduledTask(button);
        }

    }

    public AudioRecordTask(AudioRecordButton audioRecordButton, int i) {
        this.mode = i;
        this.button = audioRecordButton;
    }
}
