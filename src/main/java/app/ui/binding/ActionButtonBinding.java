/*
 * Abstract data-binding holder for a layout with an action button and text views. The constructor
 * hands the binding component, root view and local field count to BaseDataBinding and keeps the
 * button and the last two text views as public fields. The icon and the button-text view are
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class ActionButtonBinding extends BaseDataBinding {
    public final A101Button a101Button;
    public final AppCompatTextView tvCancel, tvDesc;


    public ActionButtonBinding(Object _bindingComponent, View root, int _localFieldCount
            , A101Button actionButton
            , AppCompatImageView checkIcon
            , AppCompatTextView actionButtonText
            , AppCompatTextView textOne
            , AppCompatTextView textTwo
    ) {
        super(_bindingComponent, root, _localFieldCount);
        this.a101Button = actionButton;
        // Arguments are matched by position, so the fourth view argument becomes tvCancel and the
        // fifth becomes tvDesc, whatever the caller named them.
        this.tvCancel = textOne;
        this.tvDesc = textTwo;
    }
}
