package provider

import util.ViewUtils

/** The bounds of a picture's thumbnail in a message row. */
object ImageMessageProvider {
    val MAX_SIZE = ViewUtils.dp(180)
    val MIN_SIZE = ViewUtils.dp(80)
}
