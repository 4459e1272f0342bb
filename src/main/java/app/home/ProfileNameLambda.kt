/*
 * Sets the header title from the stored name, capitalized word by word, whenever the observed
 * event fires; the Boolean value itself is ignored.
 */
package app.home

import app.dialog.capitalizeWords

/**
 * EventObserver that sets the header title from the stored user name.
 */
class ProfileNameLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val name = fragment.preferenceHelper.getName()
        // A null, empty or literal "null" name leaves the title unchanged.
        if (!name.isNullOrEmpty() && !fragment.preferenceHelper.getName()
                .equals("null", ignoreCase = true)
        ) {
            val headerName = fragment.preferenceHelper.getName()
            fragment.binding
                .setHeaderTitle(headerName?.capitalizeWords())
        }
    }
}
