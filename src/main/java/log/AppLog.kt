package log

/** The app's debug log lines. */
object AppLog {
    fun d(message: String?) {
        android.util.Log.d("AppLog", message.orEmpty())
    }
}
