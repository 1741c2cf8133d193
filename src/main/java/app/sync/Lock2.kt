/*
 * Minimal lock contract with lock and unlock, plus an Int constant.
 */
package app.sync

interface Lock2 {
    fun lock()

    fun unlock()

    companion object {
        val DEFAULT_VALUE: Int = 0
    }
}
