/*
 * Builds a dialog as a plain vertical list of three text rows.
 */
package com.bravarex.chat.widget

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.click.ClickDispatcher2
import app.ui.listener.PhotoDialogClickListener
import com.bravarex.chat.R
import listener.SelectPhotoListener

/** The photo options: take a photo (PhotoDialogClickListener 0), pick a picture from the gallery (1), cancel. */
class SelectPhotoDialog(context: Context, listener: SelectPhotoListener) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The index i decides the handler: rows 0 and 1 go to PhotoDialogClickListener with
            // their index, and row 2 goes to ClickDispatcher2.
            for ((i, text) in listOf(R.string.chat_dialog_action_take_photo, R.string.chat_dialog_action_select_picture, android.R.string.cancel).withIndex()) {
                addView(TextView(context).apply {
                    setText(text)
                    // Padding is given in raw pixels, so its look varies with screen density.
                    setPadding(48, 32, 48, 32)
                    // The cancel entry closes the dialog (app.click.ClickDispatcher2 case 26).
                    setOnClickListener(if (i < 2) PhotoDialogClickListener(listener, this@SelectPhotoDialog, i) else ClickDispatcher2(this@SelectPhotoDialog))
                })
            }
        })
    }

    companion object {
        /**
         * Only constructs the dialog; the caller still has to show it.
         */
        @JvmStatic
        fun create(context: Context, listener: SelectPhotoListener) = SelectPhotoDialog(context, listener)
    }
}
