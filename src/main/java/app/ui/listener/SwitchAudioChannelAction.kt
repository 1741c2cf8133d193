/*
 * Toggles the view model's audio channel between 0 and 2, shows a toast chosen from the new value,
 * then dismisses.
 */
package app.ui.listener

import com.bravarex.chat.R
import app.ui.ext.ToastUtils

internal class SwitchAudioChannelAction(private val popup: MessagePopup) : () -> Unit {
    override fun invoke() {
        val context = popup.a
        val viewModel = popup.viewModel
        // Only 0 goes to 2; any nonzero value, not just 2, goes back to 0.
        if (viewModel.config.audioChannel == 0) {
            viewModel.config.audioChannel = 2
        } else {
            viewModel.config.audioChannel = 0
        }
        // The toast follows the value after the switch, so going from 2 to 0 shows the speaker
        // string.
        if (viewModel.config.audioChannel == 0) {
            ToastUtils.show(context, R.string.chat_tips_switch_to_speaker)
        } else {
            ToastUtils.show(context, R.string.chat_tips_switch_to_receiver)
        }
        popup.b.dismiss()
    }
}
