package app.home

import app.dialog.capitalizeWords

/**
 * EventObserver that sets the header title from the stored user name and, when
 * the user is logged in, loads the account ([com.cyrizo.a101.app.ui.home.HomeViewModel.getAccount]), which stores the name.
 */
class NameLoaderLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val name = fragment.preferenceHelper.getName()
        // Empty, null or a stored "null" text leaves the header title unchanged.
        if (!name.isNullOrEmpty() && !name.equals("null", ignoreCase = true)) {
            val headerName = fragment.preferenceHelper.getName()
            fragment.binding.setHeaderTitle(headerName?.capitalizeWords())
        }
        // The profile is loaded whatever the name check gave, but only for logged-in users.
        if (fragment.isLoggedIn) {
            fragment.homeViewModel.getAccount()
        }
    }
}
