package app.ui.profile

import app.dialog.PhoneFormatter

class ProfileNameUpdater(private val fragment: ProfileFragment) : Function1<Boolean?, Unit> {
    override fun invoke(t: Boolean?) {
        // Skips empty names and the literal "null null", compared case-insensitively.
        if (!fragment.userInfo.userNameSurname.isNullOrEmpty() && !fragment.userInfo.userNameSurname.equals(
                "null null",
                true
            )
        )
            fragment.dataBinding.subtitle = fragment.userInfo.userNameSurname?.let {
                PhoneFormatter.format(
                    it
                )
            }
    }
}
