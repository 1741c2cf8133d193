/*
 * Builds one contact list for a LiveData scope, with friends sorted by searchModel and then groups
 * with flag 1, each part gated by a getPageSize() bit, and emits it once.
 */
package app.chat.vm

import androidx.lifecycle.LiveDataScope
import app.chat.forward.ForwardContact
import com.bravarex.chat.vm.ContactSelectViewModel

// Bit 1 of the mask selects friends, bit 2 selects groups
suspend fun LiveDataScope<List<ForwardContact>>.contactListFlow(model: ContactSelectViewModel) {
    val list = mutableListOf<ForwardContact>()
    if ((model.getPageSize() and 1) != 0) {
        model.database.friendUserDao()
                .getFriendList()
                .sortedWith(model.searchModel)
                .map { ForwardContact(2, it) }
                .let { list.addAll(it) }
    }
    if ((model.getPageSize() and 2) != 0) {
        model.database.groupDao()
                .getGroupsByFlag(1).orEmpty()
                .sortedWith(model.searchModel)
                .map { ForwardContact(3, it) }
                .let { list.addAll(it) }
    }
    // With neither bit set, an empty list is emitted.
    emit(list)
}
