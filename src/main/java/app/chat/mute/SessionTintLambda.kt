/*
 * Picks a pinned or normal background tint for a session row's view, based on the adapter item at
 * the captured position, each time it is invoked as a no-argument function.
 */
package app.chat.mute

import android.view.View
import androidx.core.view.ViewCompat
import com.bravarex.chat.conversation.SessionListFragment

// 按该位置会话的状态切换背景着色
class SessionTintLambda(
    private val fragment: SessionListFragment,
    private val position: Int,
    private val view: View
) : Function0<Unit> {
    
    override fun invoke() {
        // The adapter data is read at call time, so the position must still be in range then, or
        // indexing throws.
        if (fragment.mAdapter.data[position].isPinned) {
            ViewCompat.setBackgroundTintList(view, fragment.pinnedTint)
        } else {
            ViewCompat.setBackgroundTintList(view, fragment.normalTint)
        }
    }
}
