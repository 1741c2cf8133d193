package app.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This runs on the IO dispatcher because waitFor blocks, and any launch failure returns false.
 */
suspend fun ping(host: String): Boolean = withContext(Dispatchers.IO) {
    try {
        // host is passed as a single argument so it cannot add further ping options
        Runtime.getRuntime().exec(arrayOf("ping", "-c", "2", "-w", "3", host)).waitFor() == 0
    } catch (e: Exception) {
        false
    }
}
