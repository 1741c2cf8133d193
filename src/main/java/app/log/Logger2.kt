/*
 * Level-filtered logger base: debug and info route through log, which drops messages below level
 * and passes the rest to write.
 */
package app.log

import org.koin.core.logger.Level as LogLevel

abstract class Logger2(@JvmField var level: LogLevel) {

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(logLevel: LogLevel, msg: String) {
        // Koin levels compare by enum order.
        if (level > logLevel) {
            return
        }
        write(logLevel, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun isEnabled(logLevel: LogLevel): Boolean {
        return logLevel >= level
    }

    abstract fun write(logLevel: LogLevel, msg: String)

}
