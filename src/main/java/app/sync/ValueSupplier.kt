/*
 * No-argument function whose value may be nullable, covariant in T.
 */
package app.sync

interface ValueSupplier<out T> : Function0<T>
