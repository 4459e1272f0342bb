/*
 * Runs the campaign check-and-navigate step, then increments the view model's counter.
 */
package app.home

class IncrementCounterX(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        HomeFragment.checkCampaignsAndNavigate(mainFragment)

        mainFragment.mainViewModel.counter++
    }
}
