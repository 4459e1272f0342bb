/*
 * Calls HomeFragment.openMepProducts for the fragment, then increments mainViewModel.counter.
 */
package app.home

class ResetAndIncrementCounter(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        HomeFragment.openMepProducts(mainFragment)
        with(mainFragment) {
            mainViewModel.counter++
        }
    }
}
