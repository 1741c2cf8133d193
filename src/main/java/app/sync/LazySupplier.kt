/*
 * No-argument function that returns a non-null value of type T.
 */
package app.sync

interface LazySupplier<out T : Any> : Function0<T>
