/*
 * Supplies the selection fragment's channelFilter as Koin definition parameters, reading it fresh
 * on each invoke so later filter changes are picked up.
 */
package chat.ui.lambda

import com.bravarex.chat.ui.ContactCardSelectFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * 名片选择Lambda
 */
class ContactCardSelectLambda(private val fragment: ContactCardSelectFragment) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(fragment.channelFilter)
    }
}
