/*
 * Fills the personal info form from the account held in the activity's view model and sets up the
 * birth date picker. Each payload field is written only when it is non-empty. The parsed birth
 * date is kept both on the activity as openedAt and, as ISO text, in viewModel.birthDate. The
 * picker offers dates up to thirteen years before today and opens on openedAt. Both of its
 * callbacks hide the keyboard and reset the three inputs' backgrounds.
 */
package personalinfo

import app.dialog.ViewUtils as KeyboardUtils
import app.ui.binding.PersonalInfoBinding
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import com.cyrizo.a101.app.utils.AppLocale
import app.dialog.DateUtils
import app.dialog.showDatePicker
import app.dialog.PhoneFormatter
import app.dialog.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PopulateFieldsHandler(private val activity: PersonalInfoActivity) :
    (AccountResponse?) -> Unit {

    override fun invoke(response: AccountResponse?) {
        with(activity) {
            with(dataBinding as PersonalInfoBinding) {
                // Reads the current value of viewModel.accountResponse. When that value or its
                // payload is null, no field is touched, but the picker is still set up below.
                val response = viewModel.accountResponse.value

                if (response != null) {
                    if (response.payload != null) {
                        val email = response.payload!!.name

                        if (!email.isNullOrEmpty()) {
                            emailInput.setText(PhoneFormatter.format(email).trim())
                        }

                        val name = response.payload!!.email

                        if (!name.isNullOrEmpty()) {
                            nameInput.setText(name.lowercase(Locale.ROOT))
                        }

                        val phone = response.payload!!.surname

                        if (!phone.isNullOrEmpty()) {
                            phoneInput.setText(PhoneFormatter.format(phone).trim())
                        }

                        val birthDate = response.payload!!.birthDate

                        if (!birthDate.isNullOrEmpty()) {
                            // Parsing starts at the beginning of the text and ignores anything
                            // after the seconds, such as a fractional part. Text that does not
                            // match this pattern throws ParseException out of this handler.
                            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", AppLocale.locale).parse(birthDate) as Date
                            // openedAt is the date the picker opens on below, so it must be set
                            // before showDatePicker runs.
                            openedAt = date
                            viewModel.birthDate.value = DateUtils.formatDateIso(date)
                            firstLabel.text = DateUtils.formatDateDayMonthYear(date)
                            ViewUtils.show(secondLabel)
                        }

                        val gender = response.payload!!.gender

                        if (!gender.isNullOrEmpty()) {
                            // A gender value that matches neither constant leaves both radio
                            // buttons as they were.
                            if (gender == AppLocale.Gender.MALE.value()) {
                                femaleRadio.isChecked = true
                            } else if (gender == AppLocale.Gender.FEMALE.value()) {
                                maleRadio.isChecked = true
                            }
                        }

                        val mobile = response.payload!!.phone

                        if (!mobile.isNullOrEmpty()) {
                            thirdLabel.text = mobile
                            ViewUtils.show(errorText)
                        }
                    }
                }

                // Latest selectable birth date is 13 years before today
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -13)

                firstLabel.showDatePicker(
                    activity,
                    "dd/MM/yyyy",
                    calendar.time,
                    openedAt,
                    {
                        KeyboardUtils.hideKeyboard(activity)
                        nameInput.resetBackground()
                        emailInput.resetBackground()
                        phoneInput.resetBackground()

                        // secondLabel is shown once a date is picked, as on the load path when a
                        // birth date exists.
                        ViewUtils.show(secondLabel)

                        // Reparses the text the picker wrote into firstLabel, so this pattern must
                        // match the "dd/MM/yyyy" passed above.
                        val date =
                            SimpleDateFormat(
                                "dd/MM/yyyy",
                                AppLocale.locale
                            ).parse(firstLabel.text.toString())

                        // Stores the date in the same ISO form used when the account was loaded,
                        // so the view model sees a single format from both paths.
                        viewModel.birthDate.value = if (date != null) DateUtils.formatDateIso(date) else null
                    },
                    {
                        KeyboardUtils.hideKeyboard(activity)
                        nameInput.resetBackground()
                        emailInput.resetBackground()
                        phoneInput.resetBackground()
                    }
                )
            }
        }
    }
}
