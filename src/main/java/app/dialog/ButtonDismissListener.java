package app.dialog;

import android.content.DialogInterface;

import refs.MutableFlag;

import callbacks.Action;

/**
 * Runs the action on dismiss only while the shared flag is still false, so a button handler that
 * sets it first suppresses this call.
 */
public final class ButtonDismissListener implements DialogInterface.OnDismissListener {
    // 0 for the OK listener, any other value for the cancel listener
    public final int mode;
    public final Action listener;
    public final MutableFlag closed;

    public ButtonDismissListener(MutableFlag mutableFlag, Action action, int mode) {
        this.mode = mode;
        this.closed = mutableFlag;
        this.listener = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches behave the same; mode only tells which listener this instance stands for.
        switch (this.mode) {
            case 0:
                MutableFlag mutableFlag = this.closed;
                Action action = this.listener;
                if (!mutableFlag.value) {
                    action.run();
                    return;
                }
                return;
            default:
                MutableFlag closedFlag = this.closed;
                Action cancelListener = this.listener;
                if (!closedFlag.value) {
                    cancelListener.run();
                    return;
                }
                return;
        }
    }
}
