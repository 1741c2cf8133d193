/*
 * Lock2 singleton whose lock and unlock do nothing.
 */
package app.sync

object NoOpLock : Lock2 {

    override fun lock() {
    }

    override fun unlock() {
    }

}
