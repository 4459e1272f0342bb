/*
 * Shows the stored name and surname, passed through PhoneFormatter.format, as the binding
 * subtitle; the Boolean argument is ignored.
 */
package app.ui.profile

import app.dialog.PhoneFormatter

class ProfileNameUpdater(private val fragment: ProfileFragment) : Function1<Boolean?, Unit> {
    override fun invoke(t: Boolean?) {
        // An empty or null value, or "null null" in any letter case, leaves the subtitle
        // unchanged.
        if (!fragment.preferenceHelper.getUserNameSurname().isNullOrEmpty() && !fragment.preferenceHelper.getUserNameSurname().equals(
                "null null",
                true
            )
        )
            fragment.dataBinding.subtitle = fragment.preferenceHelper.getUserNameSurname()?.let {
                PhoneFormatter.format(
                    it
                )
            }
    }
}
