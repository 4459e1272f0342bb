/*
 * Handles the account result from number verification in two ways. An unregistered payload stops
 * the countdown, stores the server login mode, requests the survey rate and sends a tracking
 * event. A registered payload opens RegisterCompleteActivity carrying the payload.
 */
package yn

import com.zenvoto.Zenvoto.setContact as trackEvent
import android.os.Bundle
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.ui.register.model.AccountResponsePayload
import com.cyrizo.a101.app.utils.AppLocale
import kotlin.text.orEmpty as asTrackingId
import kotlin.jvm.internal.Lambda
import navigation.Navigator

class AccountLoginLambda(private val activity: VerifyNumberActivity) :
    Lambda<Unit>(2), Function2<AccountResponse, AccountResponsePayload, Unit>
{
    override fun invoke(p1: AccountResponse, p2: AccountResponsePayload) {
        // isRegistered must be non-null here, since the !! throws when it is null.
        if (!p2.isRegistered!!) {
            // The safe call skips cancelling when no countdown timer exists.
            activity.countDownTimer?.cancel()
            activity.preferenceHelper.setCurrentUserLoggedInMode(
                AppLocale.LoggedInMode.LOGGED_IN_MODE_SERVER
            )
            activity.viewModel.getSurveyRate()
            trackEvent(6648, p2.customerId.asTrackingId(), null)

        } else {
            val navigatorBuilder = Navigator.NavigatorBuilder(activity, RegisterCompleteActivity::class.java)
            val bundle = Bundle()
            // The payload is stored as a Parcelable under ARG_ACCOUNT_RESPONSE for the screen
            // being opened.
            bundle.putParcelable("ARG_ACCOUNT_RESPONSE", p2)
            navigatorBuilder.bundle(bundle)
            navigatorBuilder.build().navigate()
        }
    }
}
