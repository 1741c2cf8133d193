package app.address

/** Text formatting for the local searches. */
object FormatUtils {
    /** The keywords as a LIKE search matches them: without surrounding blanks. */
    @JvmStatic
    fun formatKeywords(keywords: String): String = keywords.trim()
}
