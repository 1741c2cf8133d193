package app.meta

interface ClassifierDescriptor : Annotatable, DeclarationDescriptor {

    /**
     * Returned as a Collection, so no order is promised.
     */
    fun getSubclasses(): Collection<ClassifierDescriptor>

    fun getClassId(): bc.b_2

    fun findFunctions(nameFilter: (bc.d_2) -> Boolean): Collection<ClassDescriptor>
}
