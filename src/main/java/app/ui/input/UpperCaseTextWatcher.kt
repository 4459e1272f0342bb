/*
 * Works only in afterTextChanged: it reads the whole Editable, upper-cases it with a Turkish
 * Locale and writes it back in place when the result differs. The two earlier callbacks are empty.
 */
package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText
import java.util.Locale

/**
 * Keeps a letters-only field (A101EditText.InputType.ONLY_CHARACTERS, the name fields) in upper
 * case, with the Turkish rules (i -> İ); other field types are left as typed.
 */
class UpperCaseTextWatcher(private val editText: A101EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || editText.editTextType != A101EditText.InputType.ONLY_CHARACTERS) return
        val upper = s.toString().uppercase(Locale("tr", "TR"))
        // Replacing the text calls this watcher again; the second pass finds nothing to change.
        if (upper != s.toString()) s.replace(0, s.length, upper)
    }
}
