/*
 * Reacts to a date being picked on the registration-complete screen. It hides the keyboard, clears
 * the name, surname and email errors, hides the date title and stores the shown date as epoch
 * milliseconds in birthDate. The Boolean argument is not read.
 */
package yn

import app.dialog.ViewUtils.hideKeyboard
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.utils.AppLocale
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda
import app.dialog.hide

class CompleteDateLambda(private val activity: RegisterCompleteActivity) :
    Lambda<Unit>(1), Function1<Boolean?, Unit>
{
    override fun invoke(p1: Boolean?) {
        hideKeyboard(activity)
        binding.nameInput.clearError()
        binding.surnameInput.clearError()
        binding.emailInput.clearError()

        binding.tvDateTitle.hide()

        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", AppLocale.locale)
        // The text must match dd/MM/yyyy, because SimpleDateFormat.parse throws ParseException
        // when it cannot parse from the start.
        val date = dateFormatter.parse(binding.tvDate.text.toString())
        activity.viewModel.birthDate.value = date?.time
    }

    private val binding get() =
        activity.dataBinding
}
