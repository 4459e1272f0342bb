/*
 * NullPointerException subtype that can be built with or without a detail message.
 */
package core

public open class UninitializedPropertyException : NullPointerException {
    public constructor() : super()
    public constructor(message: String) : super(message)
}
