/*
 * Reacts to PIN edits on the verification screen. It colors the line by whether input is present.
 * At six characters it activates the next button and stores the code as smsCode, unless
 * resendTimer is exactly 0.
 */
package yn

import android.text.Editable
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.login.NoMenuPinView
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import kotlin.jvm.internal.Lambda
import app.dialog.lineColor

class PinInputLambda(private val activity: VerifyNumberActivity, private val pinView: NoMenuPinView) :
    Lambda<Unit>(1), Function1<Editable?, Unit>
{
    override fun invoke(p1: Editable?) {
        // Null input does not make this condition true, so it takes the turquoise branch.
        if (p1?.isEmpty() == true) {
            binding.pinView.setLineColor(pinView.lineColor(R.color.line_color))
        } else {
            binding.pinView.setLineColor(pinView.lineColor(R.color.turquoise))
        }
        if (p1?.length == 6) {
            val resendTime = activity.viewModel.resendTimer.value
            // A zero timer keeps the button inactive and leaves smsCode unchanged. A null timer is
            // not equal to 0L, so it activates the button.
            if (resendTime == 0L) {
                binding.nextButton.isActive = false
            } else {
                binding.nextButton.isActive = true
                activity.viewModel.smsCode.value = p1.toString()
            }

        } else binding.nextButton.isActive = false
    }

    private val binding get() =
        activity.dataBinding
}
