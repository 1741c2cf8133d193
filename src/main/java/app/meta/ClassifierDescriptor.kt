/*
 * Annotated classifier exposing its qualified id, its subclasses, and a lookup filtered by a name
 * predicate.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassifierDescriptor : Annotatable, DeclarationDescriptor {

    fun getSubclasses(): Collection<ClassifierDescriptor>

    fun getClassId(): FqName

    fun findFunctions(nameFilter: (Name) -> Boolean): Collection<ClassDescriptor>
}
