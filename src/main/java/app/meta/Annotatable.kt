/*
 * Read-only view of a declaration's annotations, with lookup by qualified name and a hidden flag.
 */
package app.meta

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 注解示意约定
 */
interface Annotatable : DeclarationDescriptor {

    fun isHidden(): Boolean

    fun getAnnotations(): Collection<AnnotationCall>

    fun findAnnotation(fqName: FqName): AnnotationCall?
}
