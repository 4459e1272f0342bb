package app.dialog;

import android.content.DialogInterface;

import callbacks.Action;

import ui.support.ListUtils;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final Action listener;

    public DismissActionListener(Action action) {
        this.listener = action;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Action action = this.listener;
        if (ListUtils.isNotNull(action)) {
            action.run();
        }
    }
}
