/*
 * Holds a single wallet transaction record as a Serializable value object whose equality, hashing
 * and string form all cover the same nine constructor fields. Every field but status is a
 * read-only val, and status has a private setter, so outside code can read it but not reassign it.
 */
package wallet.tx

import java.io.Serializable

class SimpleTx(
    private val hash: String,
    private val blockTime: Long,
    private val fee: String?,
    val from: String?,
    val to: String?,
    private val height: Int,
    status: String,
    val value: String?,
    private val note: String?
) : Serializable {

    var status: String = status
        private set

    override fun equals(other: Any?): Boolean {
        // Identical references skip every check and fall through to true.
        if (this !== other) {
            if (other !is SimpleTx) {
                return false
            }
            // Fields are compared in constructor order, and the first mismatch returns false; two
            // nullable Strings count as equal when both are null.
            if (hash != other.hash) {
                return false
            }
            if (blockTime != other.blockTime) {
                return false
            }
            if (fee != other.fee) {
                return false
            }
            if (from != other.from) {
                return false
            }
            if (to != other.to) {
                return false
            }
            if (height != other.height) {
                return false
            }
            if (status != other.status) {
                return false
            }
            if (value != other.value) {
                return false
            }
            if (note != other.note) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        val bt = this.blockTime
        // Folds the 64-bit time into an Int by xoring its high and low halves, e.g. 4294967297
        // shifted gives 1, xor gives 4294967296, and toInt keeps only the low 32 bits, 0.
        result = result * 31 + (bt xor (bt ushr 32)).toInt()
        // Kotlin's hashCode on a nullable String gives 0 for null, matching note's explicit
        // fallback.
        result = result * 31 + this.fee.hashCode()
        result = result * 31 + this.from.hashCode()
        result = result * 31 + this.to.hashCode()
        result = result * 31 + this.height
        result = result * 31 + this.status.hashCode()
        result = result * 31 + this.value.hashCode()
        return result * 31 + (note?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("SimpleTx(hash=")
        sb.append(this.hash)
        sb.append(", blockTime=")
        sb.append(this.blockTime)
        sb.append(", fee=")
        sb.append(this.fee)
        sb.append(", from=")
        sb.append(this.from)
        sb.append(", to=")
        sb.append(this.to)
        sb.append(", height=")
        sb.append(this.height)
        sb.append(", status=")
        sb.append(this.status)
        sb.append(", value=")
        sb.append(this.value)
        sb.append(", note=")
        sb.append(this.note)
        sb.append(')')
        return sb.toString()
    }

}
