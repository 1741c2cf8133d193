package platform

/** The chain platform this build runs its red-packet contract on: the BTY main chain. */
enum class Platform {
    BTY;

    companion object {
        val current = BTY
    }
}
