/*
 * Defines a suspending processor contract and helpers that turn a ByteString into a protobuf
 * message by reflectively calling the message class's static parseFrom(ByteString). Resolved
 * Methods live in one shared concurrent map keyed by class, so each class is looked up once. The
 * reified extension wraps the class-based call and turns any failure into null.
 */
package app.protocol

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 业务处理组件
 */
interface Processor<T> {
    suspend fun process(name: String, input: T): T?

    suspend fun <T : GeneratedMessageV3> parseProtocol(clazz: Class<out T>, input: ByteString): T {
        return suspendCancellableCoroutine { continuation ->
            try {
                // parseFrom(ByteString) is looked up once per message class and cached
                val method = MethodCache.parseMethodCache[clazz]
                    ?: clazz.getMethod("parseFrom", ByteString::class.java).also {
                        MethodCache.parseMethodCache.put(clazz, it)
                    }
                // The receiver is null because parseFrom is static. The unchecked cast assumes
                // clazz really produces T.
                continuation.resume(method.invoke(null, input) as T)
            } catch (e: Exception) {
                // A failed lookup or a malformed body resumes the caller with the thrown
                // exception.
                continuation.resumeWithException(e)
            }
        }
    }

    object MethodCache {
        val parseMethodCache = ConcurrentHashMap<Class<*>, Method>()
    }
}

/** The body of a signal as a [T], or null when it doesn't parse. */
suspend inline fun <reified T : GeneratedMessageV3> Processor<*>.parseProtocol(input: ByteString): T? =
    runCatching { parseProtocol(T::class.java, input) }.getOrNull()
