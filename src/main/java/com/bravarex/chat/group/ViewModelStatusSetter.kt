/*
 * Callback that stores the received Transaction2 as the view model's groupInfo value.
 */
package com.bravarex.chat.group

import app.chat.target.Transaction2

internal class ViewModelStatusSetter(
    private val self: GroupViewModel
) : Function1<Transaction2, Unit> {

    override fun invoke(info: Transaction2) {
        self.groupInfo.value = info
    }
}
