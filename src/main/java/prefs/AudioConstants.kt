package prefs

/**
 * App-wide message settings. Only the members the built code reads are here.
 */
object AudioConstants {
    /** Items in one page of a list the app asks for (messages, friends). */
    const val PAGE_SIZE = 20

    /** The longest voice message, in seconds. */
    const val maxDuration = 60

    /** When true, message logs show a message's raw body bytes instead of its decoded, masked fields. */
    @JvmField
    var useRawContent: Boolean = false

    /** Whether sent messages are encrypted (to the peer's key, or the group's key). */
    @JvmField
    var encryptEnabled: Boolean = false

    /** The node's call that gives a transaction's information by its hash. */
    const val infoKey = "Chain33.QueryTransaction"

    /** The system account's conversation, which raises no notification in the background. */
    val SYSTEM_CONVERSATION: String get() = SystemAccounts.systemUserId()
}
