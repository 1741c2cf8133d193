/*
 * Factory contract for lazily built values, recoverable values, nullable suppliers, key-value
 * stores and maps, and per-key computed functions. Each method takes a builder or compute lambda
 * where one applies.
 */
package app.sync

interface CacheFactory {

    fun <T: Any> newLazyValue(builder: () -> T, initial: T): ValueSupplier<T>

    fun <T: Any> newRecoverable(builder: () -> T, recovery: (exceptionOnRecovery: Boolean) -> T, onRecovery: (value: T) -> Unit): ValueSupplier<T>

    fun <T: Any> newSupplier(builder: () -> T): LazySupplier<T>

    fun <T: Any> newNullable(builder: () -> T?): ValueSupplier<T?>

    fun <K, V> newStore(): KeyValueStore<K, V>

    fun <K, V> newMap(): KeyValueCache<K, V>

    fun <K, V> newMapper(compute: (key: K) -> V): ParamMapper<K, V>

    fun <K, V> newMemoizer(compute: (key: K) -> V): ParamFunction<K, V>
}
