package menu

/** An entry of a list of options: its text and what choosing it does. */
data class MenuItem(val title: String, val action: () -> Unit)
