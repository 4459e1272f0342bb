package app.splash.flow

import analytics.AnalyticsTracker
import android.app.Dialog
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import com.cyrizo.a101.app.ui.splash.SplashActivity
import app.dialog.UiHelper

class ShowUpdateDialogHandler(private val activity: SplashActivity): (CheckUpdateResponse) -> Unit {
    override fun invoke(response: CheckUpdateResponse) {
        // Null message fields become the literal text "null" through toString, since the safe call
        // yields null first.
        UiHelper.showBottomSheetMessage(
            activity = activity,
            title = response.friendlyMessage?.title.toString(),
            message = response.friendlyMessage?.message.toString(),
            iconRes = R.drawable.ic_icon_warning,
            buttonPositiveText = response.friendlyMessage?.buttonPositive.toString(),
            buttonNegativeText = response.friendlyMessage?.buttonNegative.toString(),
            cancelable = true,
            block = { _: Dialog ->
                activity.showUpdateDialog(response.payload)
                AnalyticsTracker.logEvent("click_update_allow", null, null)
            },
            action = {
                activity.navigateNext()
                AnalyticsTracker.logEvent("click_update_skip", null, null)
            }
        )
    }
}
