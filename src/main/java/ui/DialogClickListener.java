package ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final functions.Action callback;

    public DialogClickListener(functions.Action action, int index) {
        this.kind = index;
        this.callback = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches do the same thing: invoke the callback when it is non-null. The clicked
        // button is ignored.
        switch (this.kind) {

            case 0: {
                functions.Action action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            default: {
                functions.Action callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }

        }
    }
}
