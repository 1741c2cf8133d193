package descriptor.mapping

import eb.b_2
import eb.u0_2
import eb.u_2
import eb.v0_2
import wb.j_2
import wb.k_2
import wb.x_2

// The serialized enums are matched by their ordinal position.
fun j_2?.toMemberKind(): b_2.a_2 {
    // Null input or an ordinal outside 0..3 falls back to DECLARATION, so reordering the
    // serialized enum silently changes the mapped kind.
    return when (this?.ordinal) {
        0 -> b_2.a_2.DECLARATION
        1 -> b_2.a_2.FAKE_OVERRIDE
        2 -> b_2.a_2.DELEGATION
        3 -> b_2.a_2.SYNTHESIZED
        else -> b_2.a_2.DECLARATION
    }
}

fun k_2?.toModality(): u_2 {
    return when (this?.ordinal) {
        0 -> u_2.FINAL
        1 -> u_2.OPEN
        2 -> u_2.ABSTRACT
        3 -> u_2.SEALED
        else -> u_2.FINAL
    }
}

/**
 * Null or unknown ordinals map to u0_2.a, the same result as ordinal 1.
 */
fun x_2?.toVisibility(): v0_2 {
    return when (this?.ordinal) {
        0 -> u0_2.d
        1 -> u0_2.a
        2 -> u0_2.c
        3 -> u0_2.e
        4 -> u0_2.b
        5 -> u0_2.f
        else -> u0_2.a
    }
}
