package app.random

import java.util.Random

/** A RandomBase drawing from the java.util.Random that [random] gives. */
abstract class RandomGenerator : RandomBase() {
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
}
