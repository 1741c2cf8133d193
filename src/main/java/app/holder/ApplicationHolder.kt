/*
 * Contract for storing a started Koin container, reading it back and stopping it.
 */
package app.holder

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface ApplicationHolder {
    fun start(start: KoinApplication)
    fun get(): Koin
    fun stop()
}
