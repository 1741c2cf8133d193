package util

import android.content.Context
import android.view.LayoutInflater
import app.ui.ext.dpIntToPx

/** View helpers of the chat rows (app.ui.ext's, under the names the rows call). */
object ViewUtils {
    fun dp(dp: Int): Int = dpIntToPx(dp)

    fun inflater(context: Context): LayoutInflater = LayoutInflater.from(context)
}
