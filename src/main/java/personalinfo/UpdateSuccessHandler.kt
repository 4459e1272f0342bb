package personalinfo

import android.app.Activity
import android.content.Intent
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import extensions.isSuccessful
import app.dialog.UiHelper

class UpdateSuccessHandler(private val activity: PersonalInfoActivity) : (AccountResponse?) -> Unit {

    override fun invoke(response: AccountResponse?) {
        with(activity) {
            // A failed response shows nothing here.
            if (response.isSuccessful()) {
                UiHelper.showSuccessDialog(
                    this,
                    "\u00dcyelik bilgilerin ba\u015far\u0131yla g\u00fcncellendi.",
                    null,
                    { },
                    {
                        // Only runs from the dialog's second callback, so the name is saved and
                        // the screen closes only after that action; the trimmed name and surname
                        // are what get stored.
                        preferenceHelper.setUserNameSurname(
                            response?.payload?.name?.trim(),
                            response?.payload?.surname?.trim()
                        )
                        // RESULT_OK with an empty Intent tells the caller that data changed.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                )
            }
        }
    }
}
