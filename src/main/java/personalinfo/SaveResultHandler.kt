/*
 * When a save reports failure, the activity validates the form again; a successful save does
 * nothing here.
 */
package personalinfo

import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity

class SaveResultHandler(private val activity: PersonalInfoActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        with(activity) {
            if (success.not()) {
                validateForm()
            }
        }
    }
}
