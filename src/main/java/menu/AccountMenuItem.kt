package menu

import android.os.Bundle

/**
 * One entry of the account tab's menu: its icon and texts, whether a dot marks it, and what a tap
 * does: open [route] (a path and its extras) or, without a route, run [action].
 */
data class AccountMenuItem(
    val iconRes: Int,
    val name: String,
    val subName: String,
    var showDot: Boolean,
    val route: Pair<String, Bundle?>?,
    val action: (() -> Unit)? = null
)
