/*
 * Applies the same menu removal as the phone field; passing this compiles because PinView is an
 * EditText.
 */
package com.cyrizo.a101.app.ui.common.components.login;

import android.content.Context;
import android.util.AttributeSet;

import com.chaos.view.PinView;

/** The SMS code field: a pin view that offers no copy/paste menu. */
public class NoMenuPinView extends PinView {
    public NoMenuPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NoMenuEditText.disableMenu(this);
    }
}
