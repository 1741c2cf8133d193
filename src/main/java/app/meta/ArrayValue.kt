/*
 * A constant value holding an ordered list of nested constants.
 */
package app.meta

interface ArrayValue : ConstantValue {

    fun getValues(): List<ConstantValue>

}
