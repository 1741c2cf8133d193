package h6

import prefs.SystemAccounts

/** The team (OA) web pages: under the OA host the user's settings hold. */
object OAUrls {
    val baseUrl: String get() = SystemAccounts.oaUrl.trimEnd('/')
    val webHome: String get() = baseUrl
}
