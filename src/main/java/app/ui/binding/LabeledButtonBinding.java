/*
 * Abstract binding base that keeps a button and one text view; the image and header, value and
 * footer texts given to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class LabeledButtonBinding extends BaseDataBinding {
    public final A101Button a101Button;
    public final AppCompatTextView tvLater;

    public LabeledButtonBinding(
            Object bindingComponent,
            View root,
            int locid,
            A101Button button,
            AppCompatImageView imageView,
            AppCompatTextView headerText,
            AppCompatTextView valueText,
            AppCompatTextView footerText,
            AppCompatTextView labelText) {
        super(bindingComponent, root, locid);
        this.a101Button = button;
        // tvLater holds the last constructor argument, labelText.
        this.tvLater = labelText;
    }

}
