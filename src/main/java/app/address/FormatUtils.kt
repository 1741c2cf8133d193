package app.address

/** Text formatting for the local searches. */
object FormatUtils {
    /** The logged-in account's address, null when logged out. */
    @JvmStatic
    fun getAddress(): String? = MiscUtils.getKoin().get<settings.AppSettings>().address

    /** The keywords as a LIKE search matches them: without surrounding blanks. */
    @JvmStatic
    fun formatKeywords(keywords: String): String = keywords.trim()
}
