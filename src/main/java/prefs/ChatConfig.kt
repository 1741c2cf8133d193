package prefs

/** The chat screen's settings. */
object ChatConfig {
    /** How many messages a page of history holds. */
    const val BLOCK_SIZE: Int = 20

    /** Where voice messages play: 0 the speaker, 2 the earpiece (AudioManager's MODE_NORMAL / MODE_IN_CALL). */
    var audioChannel: Int = 0
}
