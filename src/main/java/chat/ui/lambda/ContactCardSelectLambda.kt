package chat.ui.lambda

import com.bravarex.chat.ui.ContactCardSelectFragment
import gd.n_2

/**
 * 名片选择Lambda
 */
class ContactCardSelectLambda(private val fragment: ContactCardSelectFragment) : () -> Any? {
    override fun invoke(): Any? {
        // channelFilter is read on every invoke, so later changes to the filter are picked up.
        return n_2.n(fragment.channelFilter)
    }
}
