/*
 * Supplies random values from the calling thread's ThreadLocalRandom, fetched anew on every call
 * so no generator is shared between threads.
 */
package app.random

import randomness.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: RandomProvider() {

    override fun random(): Random = ThreadLocalRandom.current()
    override fun nextDouble(bound: Double): Double = ThreadLocalRandom.current().nextDouble(bound)
    /**
     * Origin is inclusive and bound exclusive, and ThreadLocalRandom throws if origin is not below
     * bound.
     */
    override fun nextInt(origin: Int, bound: Int): Int = ThreadLocalRandom.current().nextInt(origin, bound)

}
