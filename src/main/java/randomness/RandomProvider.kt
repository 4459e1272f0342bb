/*
 * Abstract random source: subclasses supply the generator and the bounded double and int draws.
 */
package randomness

import java.util.Random

/** Source of random numbers; subclasses pick the generator. */
abstract class RandomProvider {
    abstract fun random(): Random

    abstract fun nextDouble(bound: Double): Double

    abstract fun nextInt(origin: Int, bound: Int): Int
}
