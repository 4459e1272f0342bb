/*
 * Each change first stores the checked state in the activity's view model, then passes the same
 * state to a new TermsCheckboxLambda built for the activity.
 */
package listener

import android.widget.CompoundButton
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import yn.TermsCheckboxLambda

/** Records whether the membership terms are accepted and marks the box while they are not. */
class TermsCheckedListener(private val activity: RegisterCompleteActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.viewModel.termsAccepted = isChecked
        TermsCheckboxLambda(activity)(isChecked)
    }
}
