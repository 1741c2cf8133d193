package app.sync

/**
 * Marker interface with no members; newStore returns this type.
 */
interface KeyValueStore<K, V>
