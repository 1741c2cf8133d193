/*
 * Keeps per-session switches and Koin scope definitions; toOptions ORs the constructor's flags
 * with the caller's, so a caller can turn an option on but never off.
 */
package state

import org.koin.core.definition.Options as SessionOptions
import org.koin.core.scope.ScopeDefinition as SessionItem

/**
 * 保存两个开关、一个默认项和一组附加项，并据此生成 [SessionOptions]
 */
class SessionState(
    val readOnly: Boolean,
    val silent: Boolean
) {
    var visible = false

    /** 默认项 */
    val defaults = SessionItem(
        SessionItem.ROOT_SCOPE_QUALIFIER,
        true
    )

    val items: ArrayList<SessionItem> = ArrayList()

    /** 任一方为 true 时，对应的选项即为 true */
    fun toOptions(silent: Boolean, readOnly: Boolean): SessionOptions {
        return SessionOptions(this.readOnly || readOnly, this.silent || silent)
    }
}
