package app.random

import platform.Platforms
import java.io.Serializable

abstract class RandomBase {
	
	abstract fun nextInt(): Int
	
	companion object Default : RandomBase(), Serializable {
		
		@JvmField
		val defaultRandom: RandomBase = Platforms.implementation.defaultRandom()
		
		// Serializes as a marker object so deserialization resolves back to this shared instance
		private fun writeReplace(): Any = SerializedForm
		
		/**
		 * The companion delegates to the generator Platforms supplies once at class
		 * initialization.
		 */
		override fun nextInt(): Int {
			return defaultRandom.nextInt()
		}
		
		object SerializedForm : Serializable {
			private const val serialVersionUID: Long = 0
			
			private fun readResolve(): Any = Default
		}
	}
}
