/*
 * Removes an edit text's long-press and selection menu after construction. disableMenu has package
 * access so the pin field in the same package can reuse it.
 */
package com.cyrizo.a101.app.ui.common.components.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import yn.EmptyActionModeCallback;

/** The phone number field: an EditText that offers no copy/paste menu. */
public class NoMenuEditText extends AppCompatEditText {
    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it overrides any long-clickable setting read from the XML
        // attributes.
        disableMenu(this);
    }

    static void disableMenu(EditText editText) {
        editText.setLongClickable(false);
        editText.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
    }
}
