/*
 * Abstract data-binding base for a layout built around one action button; it forwards the binding
 * component, root view and variable to BaseDataBinding and keeps only the button as a public
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class BaseButtonBinding extends BaseDataBinding {
    public final A101Button actionButton;

    public BaseButtonBinding(Object bindingComponent, View view, int variable, A101Button actionButton, AppCompatImageView buttonIcon, AppCompatTextView buttonText, AppCompatTextView buttonSubText) {
        super(bindingComponent, view, variable);
        this.actionButton = actionButton;
    }
}
