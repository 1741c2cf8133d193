/*
 * Open Lock2 that forwards both calls to a java Lock, which is a ReentrantLock unless one is
 * passed in.
 */
package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(@JvmField val lock: Lock = ReentrantLock()) : Lock2 {

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
