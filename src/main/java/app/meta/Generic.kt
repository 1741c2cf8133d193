/*
 * A declaration that exposes its list of type parameters.
 */
package app.meta

interface Generic : DeclarationDescriptor {
    fun getTypeParameters(): List<TypeParameter>
}
