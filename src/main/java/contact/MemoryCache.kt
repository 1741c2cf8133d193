package contact

import model.ContactError

/** Users held in memory for ContactManager, by address. */
class MemoryCache {
    val users: MutableMap<String, ContactError> = java.util.concurrent.ConcurrentHashMap()
}
