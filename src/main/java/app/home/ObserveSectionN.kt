/*
 * Observes chart4, passing ObserveSectionL, which in turn observes chart2 when invoked.
 */
package app.home

class ObserveSectionN(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        with(mainFragment) {
            binding.chart4.observe(ObserveSectionL(this))
        }
    }
}
