/*
 * Read-only description of a class: its id, fun, expect, inline and data flags, modality as an
 * Int, companion, constructors, members, nested names, sealed subclasses and supertypes.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassDescriptor : ContainerDescriptor, Generic, Declaration {

    fun getClassId(): FqName

    fun isFun(): Boolean

    fun isExpect(): Boolean

    fun isInline(): Boolean

    fun isData(): Boolean

    fun getSealedSubclasses(): Collection<ContextBundle>

    fun getCompanionObject(): ClassDescriptor?

    fun getMembers(): Collection<ValueParameter>

    fun getModality(): Int

    fun getConstructors(): Collection<MethodDescriptor>

    fun getNestedNames(): Collection<Name>

    fun getSupertypes(): Collection<FunctionDescriptor>
}
