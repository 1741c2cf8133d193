/*
 * Describes one annotation use: its class id, argument constants, resolved class and vararg flag.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface AnnotationCall : DeclarationDescriptor {

    fun getAnnotationClassId(): ClassId

    fun getArguments(): Collection<ConstantValue>

    fun getAnnotationClass(): ClassDescriptor?

    fun isVararg(): Boolean
}
