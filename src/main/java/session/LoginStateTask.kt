package session

import com.bravarex.chat.core.session.LoginDelegateImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import user.UserInfo

/** A login's task in [delegate]'s scope (app.utils.ObserverDispatcher case 8): the session takes [userInfo]. */
class LoginStateTask(
    private val delegate: LoginDelegateImpl,
    private val userInfo: UserInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.user = userInfo
    }
}
