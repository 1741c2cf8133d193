/*
 * RuntimeException that turns a numeric code into a localized message read through
 * ArchContext.appContext. Codes 1000 to 1003 each get their own string, and any other code gets
 * the generic unknown-error string.
 */
package app.error

import app.arch.ArchContext
import com.bravarex.chat.core.R

class ErrorCodeException(private val errorCode: Int) : RuntimeException(errorMessage(errorCode)) {
    /**
     * Kept so that toString returns the bare message, without the class-name prefix that
     * Throwable.toString adds.
     */
    private val errorMessage = errorMessage(errorCode)

    private companion object {
        private fun errorMessage(errorCode: Int): String {
            return when (errorCode) {
                // Throws NullPointerException if appContext is still null when the exception is
                // built.
                1000 -> ArchContext.appContext!!.getString(R.string.core_error_decrypt_fail)
                1001 -> ArchContext.appContext!!.getString(R.string.core_error_encrypt_fail)
                1002 -> ArchContext.appContext!!.getString(R.string.core_error_create_words_fail)
                1003 -> ArchContext.appContext!!.getString(R.string.core_error_save_words_fail)
                else -> ArchContext.appContext!!.getString(R.string.core_error_unknown)
            }
        }
    }

    override fun toString(): String = errorMessage
}
