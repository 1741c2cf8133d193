/*
 * Builds a popup whose vertical LinearLayout gets one TextView per option, added in init in the
 * order pin, no-disturb, delete. The session's id, type and name are copied into fields, and each
 * action gets the popup itself, so it reads the session through them.
 */
package app.ui.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.chat.data.RecentMsg
import com.bravarex.chat.conversation.SessionViewModel

/**
 * The long-press menu of a session: pin or unpin, no-disturb on or off, delete; each option is
 * its label provider and its action.
 */
class SessionItemPopup(val context: Context, @JvmField val viewModel: SessionViewModel, session: RecentMsg) {
    @JvmField val sessionId = session.id
    @JvmField val sessionType = session.channelType
    val sessionName = session.name
    val b = PopupWindow(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

    init {
        // The label provider and the toggle action both get the session's current pinned flag; the
        // no-disturb pair below gets its no-disturb flag the same way.
        option(StickTopLabelProvider(session.isPinned), StickTopToggleAction(this, session.isPinned))
        option(NoDisturbLabelProvider(session.isNoDisturb), NoDisturbToggleAction(this, session.isNoDisturb))
        option(DeleteLabelProvider, DeleteSessionAction(this))
    }

    /**
     * The label provider runs once, when the row is added; the action runs on each click.
     */
    private fun option(label: () -> Int, action: () -> Unit) {
        (b.contentView as LinearLayout).addView(TextView(context).apply {
            setText(label())
            setPadding(40, 24, 40, 24)
            setOnClickListener { action() }
        })
    }

    /**
     * showAsDropDown places the popup below the anchor, so subtracting the anchor's height
     * measures y from the anchor's top: y 30 on a 100 px row gives an offset of -70.
     */
    fun show(anchor: View, x: Int, y: Int) = b.showAsDropDown(anchor, x, y - anchor.height)
}
