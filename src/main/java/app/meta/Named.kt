package app.meta

interface Named : DeclarationDescriptor {

    /**
     * Names use bc.d_2, the same type as the getNestedNames elements.
     */
    fun getName(): bc.d_2
}
