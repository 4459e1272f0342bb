package caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {
    /**
     * The new position is shifted left by the removed leading whitespace and kept within
     * the trimmed string.
     */
    fun trim(): CaretString {
        val trimmed = string.trim()
        val leading = string.length - string.trimStart().length
        return CaretString(
            trimmed,
            caretPosition = (caretPosition - leading).coerceIn(0, trimmed.length),
            caretGravity = caretGravity
        )
    }

    sealed class CaretGravity {
        class FORWARD(val value: Boolean) : CaretGravity()
        class BACKWARD(val value: Boolean) : CaretGravity()
    }
}
