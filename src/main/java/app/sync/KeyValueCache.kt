/*
 * Marker interface for a typed key-value cache; it declares no members.
 */
package app.sync

interface KeyValueCache<K, V>
