/*
 * Observes chart2, passing ObserveSectionM, which observes chart3 when invoked.
 */
package app.home

class ObserveSectionL(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        with(mainFragment) {
            binding.chart2.observe(ObserveSectionM(this))
        }
    }
}
