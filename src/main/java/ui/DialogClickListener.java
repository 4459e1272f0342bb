/*
 * Adapts an optional Kotlin callback to a dialog button listener. A click invokes callback when it
 * is non-null and ignores dialog and which. Both switch branches do the same thing, so kind does
 * not change what a click does.
 */
package ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Function0<Unit> callback;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public DialogClickListener(Function0<Unit> action, int index) {
        this.kind = index;
        this.callback = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {

            case 0: {
                Function0<Unit> action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            default: {
                Function0<Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }

        }
    }
}
