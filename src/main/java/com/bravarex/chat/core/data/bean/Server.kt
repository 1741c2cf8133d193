package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A chat server: its id, display name and address (URL). Stored as JSON in the `servers` columns
 * of user_info and friend_user (a list) and in group_info's `server` column.
 */
data class Server(
    var id: String,
    var name: String,
    var address: String
) : Serializable
