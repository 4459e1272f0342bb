/*
 * Copies a non-null count into the binding and ignores null values.
 */
package app.ui.profile

class ProfileIndexHandler(private val fragment: ProfileFragment) : Function1<Int?, Unit> {
    override fun invoke(t: Int?) {
        t?.let { fragment.dataBinding.count = it }
    }
}
