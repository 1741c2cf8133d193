package com.bravarex.chat.core.data.po

import androidx.room.DatabaseView

/**
 * How many users focused each message: view_message_focus over message_focus_user.
 */
@DatabaseView(
    viewName = "view_message_focus",
    value = "SELECT logId, count(1) as num FROM message_focus_user GROUP BY logId"
)
data class MessageFocusView(
    val logId: Long,
    val num: Int
)
