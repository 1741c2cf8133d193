/*
 * Configures an avatar upload request: SetAvatarAction runs with the file path, and
 * AccountAvatarHandler receives the success result with that same path.
 */
package app.chat.vm

import com.bravarex.chat.vm.AccountViewModel
import request.RequestScope

internal class UploadRequestBlock(
    private val viewModel: AccountViewModel,
    private val path: String
) : (RequestScope) -> Unit {

    override fun invoke(builder: RequestScope) {
        builder.onRequest { SetAvatarAction(viewModel, path)() }
        builder.onSuccess(AccountAvatarHandler(viewModel, path))
    }
}
