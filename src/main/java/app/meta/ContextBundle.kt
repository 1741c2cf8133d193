/*
 * Generic callable member that also lists its context parameters.
 */
package app.meta

interface ContextBundle : Generic, CallableMember {

    fun getContextParameters(): List<ParameterInfo>
}
