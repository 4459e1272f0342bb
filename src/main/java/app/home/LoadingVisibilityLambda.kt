package app.home

/**
 * EventObserver that calls [HomeFragment.openMepProducts] when the value is true.
 */
class LoadingVisibilityLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    /**
     * A false value does nothing; nothing is closed or hidden.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.openMepProducts()
        }
    }
}
