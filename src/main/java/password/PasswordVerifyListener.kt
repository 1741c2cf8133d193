package password

/** Told how a password dialog ended: the password that was accepted, or a cancel. */
interface PasswordVerifyListener {
    fun onSuccess(password: String)

    fun onCancel()
}
