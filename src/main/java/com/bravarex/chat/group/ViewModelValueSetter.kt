/*
 * Callback that stores whatever value it receives in noDisturbResult.
 */
package com.bravarex.chat.group

internal class ViewModelValueSetter(
    private val self: GroupViewModel
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        self.noDisturbResult.value = value
    }
}
