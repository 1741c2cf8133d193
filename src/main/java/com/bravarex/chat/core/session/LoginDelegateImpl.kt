package com.bravarex.chat.core.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import user.UserInfo

/**
 * The session of the account that logs in (app.utils.ObserverDispatcher case 8: each login runs a
 * session.LoginStateTask in this scope), holding the user logged in. Nothing in the first commit creates one.
 */
class LoginDelegateImpl : CoroutineScope by MainScope() {
    @JvmField
    var user: UserInfo? = null
}
