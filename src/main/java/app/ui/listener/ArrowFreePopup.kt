/*
 * Subclass of c_2, built with 1, that supplies a chat popup layout from d() and hides two views
 * after the base b() computes its point, returning that point unchanged.
 */
package app.ui.listener

import android.content.Context
import android.graphics.Point
import android.view.View
import com.bravarex.chat.R
import h9.c_2

class ArrowFreePopup(context: Context) : c_2(context, 1) {

    override fun d(): Int {
        return R.layout.popup_layout_qmui_chat
    }

    override fun b(parent: View, attachedView: View): Point {
        val offset = super.b(parent, attachedView)
        // hide the down and up arrows of the popup
        l.visibility = View.GONE
        k.visibility = View.GONE
        return offset
    }
}
