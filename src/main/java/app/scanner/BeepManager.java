/*
 * Manages the MediaPlayer that plays the scan beep, guided by a shared-preference switch. initBeep
 * reads the preference and builds the player only when the beep is enabled and no player exists
 * yet. close releases the player. onError either finishes the activity or rebuilds the player by
 * calling close and then initBeep. These methods are synchronized on the instance, so a rebuild
 * cannot run at the same time as a release.
 */
package app.scanner;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.king.zxing.R;

import java.io.Closeable;
import java.io.IOException;

import p8.ScanLog;

public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    public final Activity activity;

    public MediaPlayer mediaPlayer;
    public boolean shouldPlayBeep;
    public boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        initBeep();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();

        // try-with-resources closes the asset descriptor once setDataSource has taken its offset
        // and length, on success and on failure alike.
        try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.zxl_beep)) {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.10F, 0.10F);
            // prepare runs synchronously, so the player is ready to play as soon as it is
            // returned.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            // On an IOException the half-built player is released and null is returned, so
            // mediaPlayer stays null and no beep can play.
            Log.w(ScanLog.tag(), Log.getStackTraceString(ioe));
            mediaPlayer.release();
            return null;
        }
    }

    public synchronized void initBeep() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference defaults to false, so with no stored value no player is created.
        shouldPlayBeep = prefs.getBoolean("preferences_play_beep", false);
        if (shouldPlayBeep) {
            AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audioService.getRingerMode();
        }
        // The null check keeps a repeated initBeep call from replacing, and leaking, a player that
        // already exists.
        if (shouldPlayBeep && mediaPlayer == null) {
            // Makes the hardware volume keys adjust the music stream, the same stream the beep
            // plays on.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createPlayer(activity);
        }
    }

    @Override
    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // If the media server died, the activity is finished. Any other error rebuilds the player
        // from scratch.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            activity.finish();
        } else {
            close();
            initBeep();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
