/*
 * Parameter view: its type, whether it has a default value, and its crossinline flag.
 */
package app.meta

interface ValueParameter : CallableMember {

    fun hasDefaultValue(): Boolean

    fun isCrossinline(): Boolean

    fun getType(): TypedDescriptor
}
