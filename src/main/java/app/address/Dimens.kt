package app.address

/** This many dp in pixels. */
val Int.dpToPx: Int get() = app.ui.ext.dpIntToPx(this)
