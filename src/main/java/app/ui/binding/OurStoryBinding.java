/*
 * Declares a binding whose only state is a settings view model. The constructor passes the
 * component, root view and field count to the base class. A subclass implements setViewModel to
 * fill mViewModel, and getViewModel returns that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

/**
 * Base binding for a settings row. Its views are passed in but none are stored, so subclasses
 * cannot reach them through this class.
 */
public abstract class OurStoryBinding extends BaseDataBinding {

    public OurStoryBinding(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final AppCompatImageView icon,
        final AppCompatTextView titleView,
        final AppCompatTextView descriptionView
    ) {
        super(bindingComponent, view, localFieldCount);
    }
    /**
     * Subclasses store the view model and rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SettingsViewModel ViewModel);

    /**
     * Null until a subclass setter assigns it; getViewModel returns the field as it is.
     */
    protected SettingsViewModel mViewModel;

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
