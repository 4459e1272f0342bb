/*
 * Holds typed references to the views of a card layout with an A101Button, an icon, a title and a
 * message. Screen code can reach those views through final public fields without looking them up.
 * A subclass passes the views into the constructor, which forwards the binding component, root and
 * field count unchanged to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ButtonCardBinding extends BaseDataBinding {
    @NonNull
    public final A101Button btnOkey;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundableLayout container, AppCompatTextView promotedText, A101Button actionButton, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkey = actionButton;
        this.ivIcon = icon;
        this.tvTitle = subtitleText;
        this.tvMessage = titleText;
    }
}
