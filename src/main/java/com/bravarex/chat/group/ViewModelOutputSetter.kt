/*
 * Callback that stores whatever value it receives in stickTopResult.
 */
package com.bravarex.chat.group

internal class ViewModelOutputSetter(
    private val self: GroupViewModel
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        self.stickTopResult.value = value
    }
}
