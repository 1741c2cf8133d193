package click

import app.repository.ContractRepository
import com.bravarex.chat.contact.ContactListViewModel
import request.RequestScope
import result.Result

/** [ContactListViewModel.load]'s request: the friend list read from the chain into the database. */
class RefreshBlock(private val viewModel: ContactListViewModel) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.execute {
            viewModel.repository.getRelativeUser(1)
            Result.Success(Unit)
        }
    }
}
