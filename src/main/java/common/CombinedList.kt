package common

/** The elements of [first] followed by those of [second]. */
class CombinedList<T>(first: List<T>, second: List<T>) : List<T> by (first + second)
