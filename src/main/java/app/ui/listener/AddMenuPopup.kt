package app.ui.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bravarex.chat.R

/**
 * The "+" menu of the account tab: scan, create a group, join, my QR code, create a team, OKR. A tap
 * is handed to the listener with the entry's view (its id says which), then the menu closes (MultiPopupClickListener).
 */
class AddMenuPopup private constructor(@JvmField val window: PopupWindow) {

    fun show(anchor: View) = window.showAsDropDown(anchor)

    companion object {
        fun create(context: Context, listener: View.OnClickListener): AddMenuPopup {
            val view = LayoutInflater.from(context).inflate(R.layout.popup_add_menu, null)
            val popup = AddMenuPopup(PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true))
            for ((i, id) in intArrayOf(R.id.scan, R.id.create_group, R.id.join, R.id.qr_code, R.id.create_company, R.id.okr).withIndex()) {
                view.findViewById<View>(id).setOnClickListener(MultiPopupClickListener(listener, popup, i))
            }
            return popup
        }
    }
}
