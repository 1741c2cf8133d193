/*
 * Named, annotated declaration that may have a dispatch receiver class.
 */
package app.meta

interface CallableMember : Annotatable, Named, Declaration {

    fun getDispatchReceiver(): ClassDescriptor?

}
