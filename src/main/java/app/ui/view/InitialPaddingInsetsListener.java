/*
 * Adapts a three-argument callback to the platform insets listener: each time insets are applied
 * it passes the view, the insets and the padding captured at construction, then returns the insets
 * unchanged.
 */
package app.ui.view;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function3;

public final class InitialPaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Function3 handler;
    public final PaddingValues initialPadding;

    public InitialPaddingInsetsListener(Function3 handler, PaddingValues initialPadding) {

        this.handler = handler;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        handler.invoke(v, insets, initialPadding);
        return insets;
    }
}
