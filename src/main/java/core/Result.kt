package core

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
internal class Result<out T> : Serializable {

    class Failure(
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @Suppress("NOTHING_TO_INLINE")
        @PublishedApi
        internal fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null
    }
}
