/*
 * Drops users whose flag has bit 2 set; searchUsersLive applies it to keyword searches made with
 * mask 1.
 */
package com.bravarex.chat.core.data.dao

import androidx.arch.core.util.Function
import model.ContactError


class FriendUserSearchLiveMapTwo : Function<List<ContactError>, List<ContactError>> {
    /**
     * 滤除 hasFlagTwo 为真的用户
     */
    override fun apply(input: List<ContactError>?): List<ContactError> {
        return input!!.filter { !((it.flag and 2) == 2) }
    }

}
