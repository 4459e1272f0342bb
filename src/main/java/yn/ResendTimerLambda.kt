/*
 * After a resend SMS response, it stores the new timer in milliseconds, updates the resend label,
 * clears the PIN and restarts the countdown.
 */
package yn

import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import kotlin.jvm.internal.Lambda
import app.dialog.setVisibleOrGone

class ResendTimerLambda(private val activity: VerifyNumberActivity) :
    Lambda<Unit>(1), Function1<RegisterSmsResponse, Unit>
{
    override fun invoke(p1: RegisterSmsResponse) {
        // timeSecond falls back to 60 when the payload or the field is null. For example, 90
        // seconds becomes 90000.
        activity.viewModel.resendTimer.setValue((p1.payload?.timeSecond ?: 60) * 1000L)
        binding.tvReSend.setVisibleOrGone()
        binding.pinView.text?.clear()
        // Any running timer is cancelled before startCountdown is called.
        activity.countDownTimer?.cancel()
        activity.startCountdown()
    }

    private val binding get() =
        activity.dataBinding
}
