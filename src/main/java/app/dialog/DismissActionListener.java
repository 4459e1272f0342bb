/*
 * Runs a callback when a dialog is dismissed, provided ListUtils.isNotNull accepts the callback;
 * otherwise dismissal does nothing here.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.support.ListUtils;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final Function0<Unit> listener;

    public DismissActionListener(Function0<Unit> action) {
        this.listener = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0<Unit> action = this.listener;
        if (ListUtils.isNotNull(action)) {
            action.invoke();
        }
    }
}
