/*
 * Watches the phone input on the OTP screen. It updates the view model's isEmpty flag and enables
 * the submit button only when the text holds exactly ten non-whitespace characters.
 */
package yn

import android.text.Editable
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import kotlin.text.isWhitespace as isFilteredOut
import kotlin.jvm.internal.Lambda

class OtpTextWatcherLambda(private val activity: OtpRegisterActivity) : Lambda<Unit>(1), Function1<Editable, Unit>
{
    override fun invoke(p1: Editable) {
        if (p1.isNotEmpty()) activity.viewModel.isEmpty.value = false
        else activity.viewModel.isEmpty.value = true

        // Whitespace is stripped before counting, so "123 456 78 90" counts as 10 and enables the
        // button.
        val value = p1.toString().filterNot { it.isFilteredOut() }
        if (value.length == 10) {
            binding.btnSubmit.isActive = true
            binding.btnSubmit.isEnabled = true
        }
        else{
            binding.btnSubmit.isActive = false
            binding.btnSubmit.isEnabled = false
        }
    }

    private val binding get() =
        activity.dataBinding
}
