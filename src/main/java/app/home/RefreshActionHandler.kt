/*
 * Runs the fragment's delayed showcase each time the refresh action fires.
 */
package app.home

class RefreshActionHandler(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showDelayedShowCase()
    }
}
