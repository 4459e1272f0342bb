/*
 * Holds the views of a sheet layout, keeping the action button and close icon as final public
 * fields. Subclasses pass five views to the constructor, which stores those two and forwards the
 * binding component, root and field count to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class SettingsSheetBinding extends BaseDataBinding {
    @NonNull
    public final A101Button actionButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    public SettingsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, A101Button actionButton, AppCompatImageView closeIcon, AppCompatImageView iconImage, AppCompatTextView descriptionText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }
}
