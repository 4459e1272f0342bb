/*
 * Callback that resets the main view model's isLoading flag to false.
 */
package app.home

class ClearLoadingFlag(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        mainFragment.mainViewModel.isLoading.value = false
    }
}
