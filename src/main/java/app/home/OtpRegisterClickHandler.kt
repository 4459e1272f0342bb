/*
 * On tap, makes sure the shared service holder exists and sends it a background event. Only then
 * does it start the OTP registration screen.
 */
package app.home

import android.view.View
import app.ui.ServiceHolder
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import navigation.Navigator

class OtpRegisterClickHandler(private val fragment: HomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder().BaseServiceBinder()
        }
        // The holder is created just above when missing, so the non-null assertion holds at this
        // point.
        ServiceHolder.instance!!.send(A101App.BackgroundEvent())
        Navigator.NavigatorBuilder(fragment.requireActivity(), OtpRegisterActivity::class.java)
            .build()
            .start()
    }
}
