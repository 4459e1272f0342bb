/*
 * Shows a popup with the response's friendly title and message whose single button opens the
 * activity's update dialog for the payload. A null title or message renders as the string "null".
 */
package app.splash.flow

import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import com.cyrizo.a101.app.ui.splash.SplashActivity
import app.dialog.UiHelper

class ShowOptionalUpdateDialog(private val activity: SplashActivity): (CheckUpdateResponse) -> Unit {
    override fun invoke(response: CheckUpdateResponse) {
        UiHelper.showPopupMessage(
            activity,
            response.friendlyMessage?.title.toString(),
            response.friendlyMessage?.message.toString(),
            R.drawable.ic_icon_warning,
            response.payload?.closedVersionButtonText.let {
                // Prefers payload.closedVersionButtonText. If that is null or empty, it falls back
                // to buttonPositive, which also becomes "null" when absent.
                if (it.isNullOrEmpty())
                    response.friendlyMessage?.buttonPositive.toString()
                else
                    response.payload?.closedVersionButtonText
            },
            false,
            {
                activity.showUpdateDialog(response.payload)
            })
    }
}
