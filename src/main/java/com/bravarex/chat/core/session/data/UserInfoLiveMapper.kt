/*
 * Maps a possibly null UserInfo to itself, or to a fresh UserInfo built from the stored address
 * when the input is null.
 */
package com.bravarex.chat.core.session.data

import androidx.arch.core.util.Function
import user.UserInfo

internal class UserInfoLiveMapper<I, O>(private val address: String): Function<I, O> {
    override fun apply(input: I): O {
        return ((input as UserInfo?)?: UserInfo.UserInfoBuilder(address).build()) as O
    }

}
