package prefs

object PrefsHelper {
    /** The key of [name] kept for [owner]. */
    fun buildKey(owner: String, name: String) = "$owner.$name"
}
