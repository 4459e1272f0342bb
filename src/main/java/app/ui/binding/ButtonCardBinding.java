package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Abstract holder for a card with a button, an icon and two texts.
 */
public abstract class ButtonCardBinding extends BaseDataBinding {
    @NonNull
    public final A101Button actionButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The container and promoted text arguments are dropped; title and subtitle come in reverse
     * order from their field declarations.
     */
    public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundableLayout container, AppCompatTextView promotedText, A101Button actionButton, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
