package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Keeps the action button, the card, the icon and two texts. logoImage is accepted to keep the
 * parameter order but is dropped after construction.
 */
public abstract class ProductActionBinding extends BaseDataBinding {
    public final A101Button actionButton;
    public final com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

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
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
