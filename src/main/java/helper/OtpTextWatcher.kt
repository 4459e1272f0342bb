/*
 * Only afterTextChanged forwards; the other two callbacks are empty. Edits that onChanged makes to
 * the Editable call this watcher again.
 */
package helper

import android.text.Editable
import android.text.TextWatcher

/** Hands the field's text to [onChanged] after every change. */
class OtpTextWatcher(private val onChanged: (Editable) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) = onChanged(s)
}
