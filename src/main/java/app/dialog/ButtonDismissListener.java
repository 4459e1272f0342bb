/*
 * Runs a callback when a dialog is dismissed, but only while a shared boolean flag is still false
 * at that moment. The flag is a Kotlin BooleanRef held by reference, so any code holding the same
 * object can set it to true before dismissal and the callback is then skipped. Both mode branches
 * in onDismiss read the same flag and invoke the same callback.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonDismissListener implements DialogInterface.OnDismissListener {
    // 0 for the OK listener, any other value for the cancel listener
    public final int mode;
    public final Function0<Unit> listener;
    /**
     * Read when the dialog is dismissed, not at construction, so a value set later by another
     * holder of this BooleanRef still counts.
     */
    public final Ref.BooleanRef closed;

    public ButtonDismissListener(Ref.BooleanRef mutableFlag, Function0<Unit> action, int mode) {
        this.mode = mode;
        this.closed = mutableFlag;
        this.listener = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                Ref.BooleanRef mutableFlag = this.closed;
                Function0<Unit> action = this.listener;
                // A true flag means nothing runs on this dismissal; a false flag runs the callback
                // once.
                if (!mutableFlag.element) {
                    action.invoke();
                    return;
                }
                return;
            default:
                Ref.BooleanRef closedFlag = this.closed;
                Function0<Unit> cancelListener = this.listener;
                if (!closedFlag.element) {
                    cancelListener.invoke();
                    return;
                }
                return;
        }
    }
}
