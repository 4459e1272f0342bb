/*
 * Observes chart3 with a RefreshActionHandler built on the same fragment.
 */
package app.home

class ObserveSectionM(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        with(mainFragment) {
            binding.chart3.observe(RefreshActionHandler(this))
        }
    }
}
