/*
 * Radio group listener that writes a gender value into the personal-info view model whenever a
 * button is checked.
 */
package personalinfo

import android.widget.RadioGroup
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.utils.AppLocale

/**
 * Keeps the view model's gender (sent as title) in step with the radio buttons, read the way
 * PopulateFieldsHandler fills them: femaleRadio stands for MALE, maleRadio for FEMALE.
 */
class GenderCheckedChangeListener(private val activity: PersonalInfoActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        with(activity) {
            // Any other id, such as -1 when the group is cleared, leaves title unchanged.
            when (checkedId) {
                dataBinding.femaleRadio.id -> viewModel.title.set(AppLocale.Gender.MALE.value())
                dataBinding.maleRadio.id -> viewModel.title.set(AppLocale.Gender.FEMALE.value())
            }
        }
    }
}
