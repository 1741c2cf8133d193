package bus

import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event bus: an events interface's methods each give one shared LiveData, the same for every
 * caller of that method, e.g. `LiveDataBus.get(MainEvents::class.java).tabPosition()`.
 */
object LiveDataBus {
    private val channels = ConcurrentHashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(events: Class<T>): T = Proxy.newProxyInstance(events.classLoader, arrayOf(events)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> events.name
            else -> channels.getOrPut(events.name + "." + method.name) { MutableLiveData() }
        }
    } as T
}
