package prefs

/**
 * App-wide message settings. Only the members the built code reads are here.
 */
object AudioConstants {
    /** When true, message logs show a message's raw body bytes instead of its decoded, masked fields. */
    @JvmField
    var useRawContent: Boolean = false
}
