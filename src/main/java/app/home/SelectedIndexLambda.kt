package app.home

/**
 * EventObserver that passes a non-null value to the binding's badge count.
 */
class SelectedIndexLambda(private val fragment: HomeFragment) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // Null values are dropped so the badge keeps its last count.
        if (p1 != null) {
            fragment.binding.setBadgeCount(p1)
        }
    }
}
