/*
 * Typed descriptor whose type is reported as a primitive type.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface ValueDescriptor : TypedDescriptor {

    fun getType(): PrimitiveType

}
