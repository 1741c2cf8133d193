package app.ui.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bravarex.chat.R

/**
 * The "+" menu of the account tab: scan, create a group, join, my QR code, create a team, OKR. A tap
 * closes it and is handed to the listener with the entry's view (its id says which).
 */
class AddMenuPopup private constructor(private val popup: PopupWindow) {

    fun show(anchor: View) = popup.showAsDropDown(anchor)

    companion object {
        fun create(context: Context, listener: View.OnClickListener): AddMenuPopup {
            val view = LayoutInflater.from(context).inflate(R.layout.popup_add_menu, null)
            val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            for (id in intArrayOf(R.id.scan, R.id.create_group, R.id.join, R.id.qr_code, R.id.create_company, R.id.okr)) {
                view.findViewById<View>(id).setOnClickListener {
                    popup.dismiss()
                    listener.onClick(it)
                }
            }
            return AddMenuPopup(popup)
        }
    }
}
