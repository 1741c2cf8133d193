/*
 * Holds a start and an end position, both -1 until assigned.
 */
package app.address

class Offsets {
    @JvmField
    var start: Int = -1

    @JvmField
    var end: Int = -1
}
