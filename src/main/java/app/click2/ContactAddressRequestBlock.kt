/*
 * Wires the address request for ContactViewModel into a scope by passing two separate objects, one
 * as the task and one as the error handler.
 */
package app.click2

import com.bravarex.chat.contact.ContactViewModel
import request.RequestScope

private class ContactAddressRequestBlock(
    private val viewModel: ContactViewModel,
    private val address: String
) : (RequestScope) -> Unit {

    /**
     * Both objects receive the same viewModel, so they work on shared state.
     */
    override fun invoke(scope: RequestScope) {

        //在协程中执行任务
        scope.execute(ContactAddressCoroutine(viewModel, address))

        //错误结果处理
        scope.onError(ContactAddressResultHandler(viewModel))

    }

}
