/*
 * Opens VerifyNumberActivity after an SMS request succeeds. It passes the wait time from the
 * response, the typed phone text and a fixed +90 area code.
 */
package yn

import android.os.Bundle
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import kotlin.jvm.internal.Lambda
import navigation.NavigatorLauncher as ActivityLauncher
import navigation.Navigator

class SmsResponseToVerifyLambda(private val activity: OtpRegisterActivity) : Lambda<Unit>(1), Function1<RegisterSmsResponse, Unit>
{
    override fun invoke(p1: RegisterSmsResponse){
        ActivityLauncher.launch(
            Navigator.NavigatorBuilder(activity, VerifyNumberActivity::class.java),
            Bundle().apply {
                // timeSecond must be non-null here, since the !! throws otherwise.
                // ResendTimerLambda instead falls back to 60.
                putInt("OTP_TIME", p1.payload?.timeSecond!!)
                // The phone text is passed as typed, without removing whitespace.
                putString("PHONE_NUMBER", binding.etOtp.text.toString())
                putString("AREA_CODE", "+90")
            }
        )
    }

    private val binding get() =
        activity.dataBinding
}
