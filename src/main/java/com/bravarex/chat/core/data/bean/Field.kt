package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** One field of a user's on-chain record (nickname, avatar, pubKey, chain.<name>): name and value. */
data class Field(
    val name: String,
    val value: String,
    val type: Int = 1,
    val level: String = "public",
) : Serializable
