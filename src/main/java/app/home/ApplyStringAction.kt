/*
 * Opens the punch card for the stored tag, then increments the view model's punchCount.
 */
package app.home

class ApplyStringAction(
    @JvmField val mainFragment: HomeFragment,
    @JvmField val tag: String
) : Function0<Unit> {
    override fun invoke() {
        HomeFragment.openPunchCard(mainFragment, tag)
        with(mainFragment) {
            mainViewModel.punchCount++
        }
    }
}
