package app.meta

interface Declaration : DeclarationDescriptor {

    /**
     * Visibility is eb.v0_2; the three checks below are separate flags.
     */
    fun getVisibility(): eb.v0_2

    fun isActual(): Boolean

    fun isAbstract(): Boolean

    fun isFinal(): Boolean
}
