/*
 * Declares the base for a rating settings layout binding: it exposes the action button and holds a
 * SettingsViewModel that a subclass stores through setViewModel and that getViewModel returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class RatingSettingsBinding extends BaseDataBinding {

    public final A101Button actionButton;

    public RatingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , A101Button actionButton, View divider, AppCompatRatingBar firstRatingBar, AppCompatRatingBar secondRatingBar, RoundableLayout ratingLayout, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(SettingsViewModel ViewModel);

    /**
     * Stays null until a subclass assigns it.
     */
    protected SettingsViewModel mViewModel;

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
