/*
 * A declaration that reports its name as a Name.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.name.Name

interface Named : DeclarationDescriptor {

    fun getName(): Name
}
