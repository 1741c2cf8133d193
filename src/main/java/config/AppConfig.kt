package config

/**
 * The app's build-time settings.
 */
object AppConfig {
    /** Crash reporting's app id: none is configured for this build. */
    const val buglyAppId: String = ""

    const val versionCode: Int = 1
}
