/*
 * Sets the terms checkbox icon to the error selector when the view model's termsAccepted is false,
 * and to the normal selector otherwise. The observed value is ignored and only acts as a trigger.
 */
package yn

import com.a101.plus.R
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import kotlin.jvm.internal.Lambda
import app.dialog.drawableCompat

class TermsCheckboxLambda(private val activity: RegisterCompleteActivity) :
    Lambda<Unit>(1), Function1<Boolean?, Unit>
{
    override fun invoke(p1: Boolean?) {
        if (!activity.viewModel.termsAccepted) {
            binding.termsCheckBox.buttonDrawable =
                activity.drawableCompat(R.drawable.selector_checkbox_error)
        } else {
            binding.termsCheckBox.buttonDrawable = activity.drawableCompat(R.drawable.selector_checkbox)
        }
    }

    private val binding get() =
    activity.dataBinding
}
