/*
 * Maps the view model's audio channel to a label: 0 gives the receiver string, and any other value
 * gives the speaker string.
 */
package app.ui.listener

import com.bravarex.chat.R

internal class AudioChannelLabelProvider(private val popup: MessagePopup) : Function0<Int> {
    override fun invoke(): Int {
        return if (popup.viewModel.config.audioChannel == 0) {
            R.string.chat_popup_option_audio_channel_receiver
        } else {
            R.string.chat_popup_option_audio_channel_speaker
        }
    }
}
