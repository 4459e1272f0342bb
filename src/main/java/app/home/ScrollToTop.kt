/*
 * Smoothly scrolls the home NestedScrollView back to its top-left origin, ignoring the Boolean.
 */
package app.home

class ScrollToTop(
    @JvmField val mainFragment: HomeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        with(mainFragment.binding.nestedScrollView) {
            smoothScrollBy(0 - scrollX, 0 - scrollY, 250)
        }
    }
}
