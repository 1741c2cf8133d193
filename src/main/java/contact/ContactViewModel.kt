package contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import model.ContactError

/**
 * The logged-in account's friends as they are stored (app.binding.ObserverDispatcher case 6 follows the login:
 * it subscribes to friend_user while an account is logged in and forgets everything at logout), kept by
 * address in [cache]; [pending] and [failed] are the addresses being looked up and those whose lookup failed.
 * Nothing in the first commit creates one.
 */
class ContactViewModel {
    @JvmField
    var contactErrors: LiveData<List<ContactError>>? = null

    @JvmField
    val cache = HashMap<String, ContactError>()

    @JvmField
    val pending = HashSet<String>()

    @JvmField
    val failed = HashSet<String>()

    @JvmField
    val contactErrorObserver = Observer<List<ContactError>> { friends -> friends.forEach { cache[it.getId()] = it } }
}
