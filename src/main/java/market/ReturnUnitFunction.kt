/*
 * Shared no-argument function object that does nothing and returns Unit.
 */
package market

object ReturnUnitFunction : () -> Unit {
    override fun invoke() {
        return Unit
    }

}
