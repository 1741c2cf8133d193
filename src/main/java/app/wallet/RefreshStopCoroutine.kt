/*
 * Waits one second, then clears the swipe-refresh indicator; call it from a main-thread coroutine
 * context.
 */
package app.wallet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.delay

internal class RefreshStopCoroutine(
    private val refresh: SwipeRefreshLayout
) {
    suspend operator fun invoke() {
        delay(1000)
        refresh.isRefreshing = false
    }
}
