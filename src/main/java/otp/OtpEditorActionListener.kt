/*
 * Editor action handler for the registration screen's input.
 */
package otp

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity

/** The keyboard's done key asks for the SMS code, as the submit button does once it is enabled. */
class OtpEditorActionListener(private val activity: OtpRegisterActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, which leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (activity.dataBinding.btnSubmit.isEnabled) activity.btnOtp(view)
        // Done counts as handled even while the button is disabled, and in that case no request is
        // made.
        return true
    }
}
