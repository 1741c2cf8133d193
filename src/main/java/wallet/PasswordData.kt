package wallet

/** What a verification code is sent for (the backup service's codeType). */
enum class PasswordData {
    BIND,
}
