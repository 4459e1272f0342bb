/*
 * Resolves a string resource id and applies that text and an enabled flag to a custom button.
 */
package app.ui.binding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public final class ButtonBindingAdapters {

    public static void bindButtonText(A101Button context, int text, A101Button button, boolean enabled) {
        A101Button.applyState(button, enabled, context.getResources().getString(text));
    }
}
