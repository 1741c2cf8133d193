package app.meta

/**
 * 注解示意约定
 */
interface Annotatable : DeclarationDescriptor {

    fun isHidden(): Boolean

    fun getAnnotations(): Collection<AnnotationCall>

    /**
     * Nullable result: callers must handle finding no matching annotation.
     */
    fun findAnnotation(fqName: bc.b_2): AnnotationCall?
}
