package app.error

import arch.Arch
import com.bravarex.chat.core.R

/**
 * The message is resolved from string resources at construction, so Arch.context must already be
 * usable.
 */
class ErrorCodeException(private val errorCode: Int) : RuntimeException(errorMessage(errorCode)) {
    private val errorMessage = errorMessage(errorCode)

    private companion object {
        private fun errorMessage(errorCode: Int): String {
            return when (errorCode) {
                1000 -> Arch.context.getString(R.string.core_error_decrypt_fail)
                1001 -> Arch.context.getString(R.string.core_error_encrypt_fail)
                1002 -> Arch.context.getString(R.string.core_error_create_words_fail)
                1003 -> Arch.context.getString(R.string.core_error_save_words_fail)
                else -> Arch.context.getString(R.string.core_error_unknown)
            }
        }
    }

    /**
     * Returns only the resolved text, without the class name.
     */
    override fun toString(): String = errorMessage
}
