/*
 * Shared declaration facts: visibility plus the actual, abstract and final flags.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

interface Declaration : DeclarationDescriptor {

    fun getVisibility(): DescriptorVisibility

    fun isActual(): Boolean

    fun isAbstract(): Boolean

    fun isFinal(): Boolean
}
