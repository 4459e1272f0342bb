/*
 * Hides the keyboard and clears the error state of the name, surname and email inputs on the
 * registration-complete screen. It takes no argument.
 */
package yn

import app.dialog.ViewUtils.hideKeyboard
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import kotlin.jvm.internal.Lambda

class RegisterCompleteRefreshAction(private val activity: RegisterCompleteActivity) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke() {
        hideKeyboard(activity)
        binding.nameInput.clearError()
        binding.surnameInput.clearError()
        binding.emailInput.clearError()
    }

    private val binding get() =
        activity.dataBinding
}
