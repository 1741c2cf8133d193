package app.random

import java.util.Random

/**
 * Keeps a separate random number generator for each thread.
 */
class StorageRandom : RandomGenerator() {
	@JvmField
	val storage = Storage()
	
	override val random: Random
		get() = storage.get()
	
	class Storage : ThreadLocal<Random>() {
		// Created per thread on first access, so threads never share a Random.
		override fun initialValue(): Random = Random()
	}
}
