package selection

import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions

/** A removal reason counts as chosen once an option with a text is selected. */
fun RemoveAccountOptions?.isValidSelection(): Boolean = !this?.optionText.isNullOrEmpty()
