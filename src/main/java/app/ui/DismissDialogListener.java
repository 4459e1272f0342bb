/*
 * Click listener that dismisses the given dialog after checking that it is non-null; the stored
 * kind does not change what a click does.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    // Every kind dismisses the dialog.
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

}
