/*
 * Declares the network-lost screen binding, which gives callers a single view, the action button.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

/**
 * Keeps only the action button. The icon, title and subtitle views are accepted to keep the
 * parameter order but not stored.
 */
public abstract class ActivityNetworkLostBinding extends BaseDataBinding {
    public final A101Button actionButton;

    public ActivityNetworkLostBinding(
            Object bindingComponent,
            View root,
            int locid,
            A101Button actionButton,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(bindingComponent, root, locid);
        // The three extra views are dropped here, so the button is the only view reachable through
        // a field; the root stays with ViewDataBinding.
        this.actionButton = actionButton;
    }

}
