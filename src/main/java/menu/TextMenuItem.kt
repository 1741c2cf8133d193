package menu

/** One row of a text menu: its text, as a string resource ([textRes]) or as a text ([text]), and what a tap does. */
class TextMenuItem(val textRes: (() -> Int)? = null, val text: (() -> String)? = null, val onClick: () -> Unit)
