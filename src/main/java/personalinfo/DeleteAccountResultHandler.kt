/*
 * Reacts to the result of an account-deletion request on the personal info screen. A success
 * message opens DeleteAccountActivity, and any other message is shown in a dialog.
 */
package personalinfo

import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import extensions.isSuccessMessage
import app.dialog.UiHelper
import navigation.Navigator

class DeleteAccountResultHandler(private val activity: PersonalInfoActivity) :
    (FriendlyMessage?) -> Unit {

    override fun invoke(message: FriendlyMessage?) {
        with(activity) {
            if (message.isSuccessMessage()) {
                Navigator.NavigatorBuilder(this, DeleteAccountActivity::class.java).build().start()
            } else {
                // Title and body are null when the message is, and both callbacks do nothing, so
                // the screen stays open.
                UiHelper.showSuccessDialog(
                    this,
                    message?.title,
                    message?.message,
                    { },
                    { }
                )
            }
        }
    }
}
