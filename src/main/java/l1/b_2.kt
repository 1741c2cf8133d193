package l1

/**
 * Load-more states. The order of the constants fixes their ordinals.
 */
enum class b_2 {
    Complete,
    Loading,
    Fail,
    End
}
