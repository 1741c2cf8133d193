package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * @Description        查询用户的结果
 */
class UserResult(
    val chatServers: List<Server>?,
    val groups: List<String>,
    val fields: List<Field>?
) : Serializable
