package platform

import app.random.RandomBase
import app.random.StorageRandom

/** The platform's implementations (RandomBase takes its default generator here): a per-thread Random. */
class Platforms {
    fun defaultRandom(): RandomBase = StorageRandom()

    companion object {
        @JvmField
        val implementation = Platforms()
    }
}
