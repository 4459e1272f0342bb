/*
 * Ignores the Boolean and starts a new LocationPermissionTimer for the fragment.
 */
package app.home

class StartLoader(
    @JvmField val mainFragment: HomeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        LocationPermissionTimer(mainFragment).start()
    }
}
