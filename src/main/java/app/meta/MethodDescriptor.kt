/*
 * Generic callable with parameters, a return type and a tailrec flag.
 */
package app.meta

interface MethodDescriptor : CallableMember, Generic {

    fun getValueParameters(): List<ParameterInfo>

    fun getReturnType(): TypedDescriptor

    fun isTailrec(): Boolean

}
