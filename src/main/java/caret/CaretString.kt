package caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {
    /**
     * The new position is counted from the untrimmed string's end, as string.length minus
     * caretPosition.
     */
    fun trim() = CaretString(
        string.trim(),
        caretPosition = string.length - caretPosition,
        caretGravity = caretGravity
    )

    sealed class CaretGravity {
        class FORWARD(val value: Boolean) : CaretGravity()
        class BACKWARD(val value: Boolean) : CaretGravity()
    }
}
