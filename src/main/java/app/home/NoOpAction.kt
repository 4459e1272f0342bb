/*
 * Singleton callback whose invoke does nothing, for places that need an empty action.
 */
package app.home

object NoOpAction : Function0<Unit> {
    override fun invoke() { }
}
