/*
 * Process-wide holder for the application Context; getString throws if appContext is still null.
 */
package app.arch

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object ArchContext : Any() {
	@JvmField
	var initialized: Boolean = false
	
	@JvmField
	var appContext: Context? = null

	/** A string of the app's resources. */
	fun getString(id: Int): String = appContext!!.getString(id)
}
