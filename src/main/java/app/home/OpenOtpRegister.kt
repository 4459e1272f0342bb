/*
 * Posts a background event, then opens the OTP registration screen from the fragment's activity.
 */
package app.home

import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import app.ui.ServiceHolder as BackgroundEventChannelHolder
import navigation.Navigator

class OpenOtpRegister(
    @JvmField val mainFragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        // The holder must already have an instance; the !! throws NullPointerException otherwise.
        BackgroundEventChannelHolder.getInstance()!!.post(A101App.BackgroundEvent())
        Navigator.NavigatorBuilder(
            mainFragment.requireActivity(),
            OtpRegisterActivity::class.java
        )
            .build()
            .start()
    }
}
