/*
 * Shows a bottom sheet built from the response's friendly message, with positive and negative
 * buttons. Positive opens the activity's update dialog for the payload and logs
 * click_update_allow. Negative calls navigateNext and logs click_update_skip. Missing texts render
 * as the string "null".
 */
package app.splash.flow

import analytics.AnalyticsTracker
import android.app.Dialog
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import com.cyrizo.a101.app.ui.splash.SplashActivity
import app.dialog.UiHelper

class ShowUpdateDialogHandler(private val activity: SplashActivity): (CheckUpdateResponse) -> Unit {
    override fun invoke(response: CheckUpdateResponse) {
        UiHelper.showBottomSheetMessage(
            activity,
            response.friendlyMessage?.title.toString(),
            response.friendlyMessage?.message.toString(),
            R.drawable.ic_icon_warning,
            response.friendlyMessage?.buttonPositive.toString(),
            response.friendlyMessage?.buttonNegative.toString(),
            true,
            { _: Dialog ->
                activity.showUpdateDialog(response.payload)
                // Each event is logged only after its activity call returns.
                AnalyticsTracker.logEvent("click_update_allow", null, null)
            },
            {
                activity.navigateNext()
                AnalyticsTracker.logEvent("click_update_skip", null, null)
            }
        )
    }
}
