package config

/**
 * The app's build-time settings.
 */
object AppConfig {
    /** Crash reporting's app id: none is configured for this build. */
    const val buglyAppId: String = ""

    const val versionCode: Int = 1

    /** The app's English name, as its launcher label gives it. */
    const val APP_NAME_EN: String = "ChatPro"

    /** The app's name as its dialogs name it. */
    const val appName: String = APP_NAME_EN
    /** The folder under Pictures where the app saves pictures. */
    const val imageDir: String = APP_NAME_EN
    /** The folder under Downloads where the app saves files. */
    const val DOWNLOAD_DIR: String = APP_NAME_EN

    /** The base of the links shared as QR codes (a user's: "/?uid=<address>"); no share site is configured for this build. */
    const val shareBaseUrl: String = "https://share.invalid"

    /** Chain amounts count in 1/amountScale of a coin. */
    const val amountScale: Int = 100000000
}
