package com.bravarex.chat.widget

import android.app.AlertDialog
import android.content.Context
import com.bravarex.chat.R
import listener.SelectPhotoListener

/** The photo options: take a photo, or pick a picture from the gallery. */
object SelectPhotoDialog {
    @JvmStatic
    fun create(context: Context, listener: SelectPhotoListener): AlertDialog = AlertDialog.Builder(context)
        .setItems(arrayOf(context.getString(R.string.chat_dialog_action_take_photo), context.getString(R.string.chat_dialog_action_select_picture))) { _, which ->
            if (which == 0) listener.onTakePhoto() else listener.onOpenGallery()
        }.create()
}
