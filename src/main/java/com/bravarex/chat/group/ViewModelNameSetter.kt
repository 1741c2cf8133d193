/*
 * Callback that stores the captured name in groupNotice and ignores the result it receives.
 */
package com.bravarex.chat.group

internal class ViewModelNameSetter(
    private val self: GroupViewModel,
    private val name: String
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        self.groupNotice.value = name
    }
}
