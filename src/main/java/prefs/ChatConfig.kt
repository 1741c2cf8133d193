package prefs

/** The chat screen's settings. */
object ChatConfig {
    /** How many messages a page of history holds. */
    const val BLOCK_SIZE: Int = 20
}
