package story

class Resource<T>(val value: T) {

    var consumed: Boolean = false

    /**
     * Hands out value once; every later call returns null.
     */
    fun consume(): T? =
        if (consumed)
            null
        else {
            consumed = true
            value
        }

    /** The value for the first reader that asks, null after. */
    val data: T? get() = consume()
}
