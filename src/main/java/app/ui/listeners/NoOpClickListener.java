/*
 * Provides one shared click listener instance whose handler has no visible effect on the clicked
 * view.
 */
package app.ui.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View it) {
        int i = BindingAdapters.ButtonBindingAdapters.KEY;
    }
}
