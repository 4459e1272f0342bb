/*
 * Base binding for the image chooser dialog. Of the ten views its constructor receives, it keeps
 * one divider and four text views as public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Exposes the middle divider and four texts. The top, left and right dividers, the grid layout and
 * the footer are dropped after construction.
 */
public abstract class DialogImageChooserBinding extends BaseDataBinding {
    public final View divider;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView buttonText;

    public DialogImageChooserBinding(
            Object bindingComponent,
            View root,
            int locid,
            View dividerTop,
            View divider,
            View dividerLeft,
            View dividerRight,
            com.tistory.zladnrms.roundablelayout.RoundableLayout gridLayout,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView captionText,
            AppCompatTextView buttonText,
            AppCompatTextView footerText) {
        super(bindingComponent, root, locid);
        // Only the second View parameter is stored; the dividers before and after it are not, so
        // argument order decides which divider is reachable.
        this.divider = divider;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        // gridLayout and footerText are also not kept, so they are not reachable through this
        // binding's fields.
        this.buttonText = buttonText;
    }

}
