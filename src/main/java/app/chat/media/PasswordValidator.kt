package app.chat.media

/** The encryption password's content rule (its length, 8 to 16, is checked by the callers). */
object PasswordValidator {
    /** True when [password] has both a letter and a digit. */
    @JvmStatic
    fun isValid(password: String): Boolean =
        password.any { it in 'a'..'z' || it in 'A'..'Z' } && password.any { it.isDigit() }

    /** A message's date and time, as the device shows them. */
    fun formatTime(context: android.content.Context, millis: Long): String = android.text.format.DateUtils.formatDateTime(
        context, millis, android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_TIME)
}
