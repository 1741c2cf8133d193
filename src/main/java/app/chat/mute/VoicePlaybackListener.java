/*
 * Tells the chat screen that a voice playback finished, passing along the player and the message
 * captured when the listener was made, so the handler knows which message's audio ended.
 */
package app.chat.mute;

import android.media.MediaPlayer;

import com.bravarex.chat.conversation.ChatActivity;

import app.chat.data.ChatMessage;

public final class VoicePlaybackListener implements MediaPlayer.OnCompletionListener {
    public final ChatActivity activity;
    public final ChatMessage message;

    public VoicePlaybackListener(ChatActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ChatActivity.onVoicePlaybackCompleted(this.activity, this.message, mediaPlayer);
    }
}
