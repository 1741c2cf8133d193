/*
 * Typed descriptor for an alias, giving its possibly absent underlying type.
 */
package app.meta

interface TypeAlias : TypedDescriptor {

    fun getUnderlyingType(): TypedDescriptor?
}
