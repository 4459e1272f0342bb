/*
 * Reacts to a Boolean result by running the fragment's campaign check and navigation, whatever the
 * Boolean's value.
 */
package app.home

class BooleanResultHandler(private val fragment: HomeFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLogin: Boolean) {
        fragment.checkCampaignsAndNavigate()
    }
}
