/*
 * Restarts one delayed emission held in the view model's hideJob, so only the most recent call's
 * timer reaches the LiveData.
 */
package app.call.observers

import androidx.lifecycle.LiveDataScope
import com.bravarex.rtc.ui.RTCCallViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HideStatusSubscriber(private val viewModel: RTCCallViewModel, private val delayTime: Long) {

    suspend operator fun invoke(scope: LiveDataScope<Unit>) {
        // Cancelling the previous job first makes a repeated call reset the countdown instead of
        // stacking emissions.
        viewModel.hideJob?.cancel()
        viewModel.hideJob = viewModel.viewModelScope.launch { HideStatusDelayEmitter(delayTime, scope)() }
        // Joining keeps this LiveData block suspended until the delay ends or a newer call cancels
        // it.
        viewModel.hideJob?.join()
    }
}
