/*
 * Annotated function view: name, JVM name, containing declaration, suspend flag and typed
 * parameters.
 */
package app.meta

interface FunctionDescriptor : Annotatable, TypedDescriptor {

    fun getDescriptorName(): String

    fun getContainingDeclaration(): ContainerDescriptor

    fun getJvmName(): String

    fun isSuspend(): Boolean

    fun getValueParameters(): List<TypedDescriptor>
}
