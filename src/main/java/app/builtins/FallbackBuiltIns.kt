/*
 * Holds one shared KotlinBuiltIns instance backed by its own lock-based storage manager. It
 * creates its built-ins module during construction, and its declaration filter rejects no
 * platform-dependent declaration.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FallbackBuiltIns : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    companion object {
        @JvmField
        val INSTANCE: KotlinBuiltIns = FallbackBuiltIns()
    }

    init {
        createBuiltInsModule(true)
    }

    /**
     * All.INSTANCE accepts every declaration.
     */
    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter = PlatformDependentDeclarationFilter.All.INSTANCE
}
