/*
 * Abstract binding base whose constructor maps the layout's views onto fields named for their role
 * rather than their type.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Keeps the cancel, OK and close controls and the title and message texts. logoImage is accepted to keep the
 * parameter order but is dropped after construction.
 */
public abstract class ProductActionBinding extends BaseDataBinding {
    public final A101Button cancelButton;
    public final com.tistory.zladnrms.roundablelayout.RoundableLayout okButton;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;

    public ProductActionBinding(
            Object bindingComponent,
            View root,
            int locid,
            A101Button actionButton,
            com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout,
            AppCompatImageView iconImage,
            AppCompatImageView logoImage,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(bindingComponent, root, locid);
        this.cancelButton = actionButton;
        // okButton holds the RoundableLayout passed as cardLayout, not a button widget.
        this.okButton = cardLayout;
        // closeButton is the image passed as iconImage.
        this.closeButton = iconImage;
        this.titleText = titleText;
        // messageText receives the view passed as subtitleText.
        this.messageText = subtitleText;
    }

}
