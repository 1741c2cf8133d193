package app.meta

interface AnnotationCall : DeclarationDescriptor {

    fun getAnnotationClassId(): bc.a_2

    fun getArguments(): Collection<ConstantValue>

    /**
     * Nullable, so callers must handle a missing annotation class.
     */
    fun getAnnotationClass(): ClassDescriptor?

    fun isVararg(): Boolean
}
