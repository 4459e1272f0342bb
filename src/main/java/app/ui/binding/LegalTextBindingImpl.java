/*
 * Binds the five settings rows once. The constructor maps seven views from the layout, hands them
 * to the base in its argument order, clears their tags, registers itself on the root and schedules
 * one bind. executeBindings then gives each row the same caret icon and its own title string. No
 * variable or observable field feeds the views, so after the first pass the flags stay zero and
 * hasPendingBindings reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

import androidx.appcompat.content.res.AppCompatResources;

public class LegalTextBindingImpl extends LegalTextBinding {

    /**
     * Lists only the title text, at slot 6; mapBindings fills the other slots from the layout
     * itself, so the count it is given must cover both.
     */
    public static final SparseIntArray viewIds;
    /**
     * Only bit 0x2 is used, as the initial bind; no variable changes any view.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 6);
    }

    public LegalTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the scroll view root at 0, the five profile items at 1 to 5 and the title
        // at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private LegalTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the profile items in its own order, so slot numbers here do not follow
        // the field names one to one.
        super(bindingComponent, root, 0,
                (A101ProfileItemComponent)bindings[4],
                (A101ProfileItemComponent)bindings[2],
                (A101ProfileItemComponent)bindings[1],
                (A101ProfileItemComponent)bindings[5],
                (A101ProfileItemComponent)bindings[3],
                (AppCompatTextView)bindings[6]);
        profileItemOne.setTag(null);
        profileItemTwo.setTag(null);
        profileItemThree.setTag(null);
        profileItemFour.setTag(null);
        profileItemFive.setTag(null);
        ((NestedScrollView)bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library look it up from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the only bit checked in executeBindings, so this first pass sets every icon
            // and title.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a bit set during the pass is kept
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            // All five items use the same caret icon, each with its own title string; these are
            // set once and not changed later.
            A101ProfileItemComponent.bindIcon(profileItemOne, AppCompatResources.getDrawable(profileItemOne.getContext(), R.drawable.ic_caretright));
            // Each title comes from the view's own resources at bind time, so it follows the
            // configuration in effect when the pass runs.
            A101ProfileItemComponent.bindTitle(profileItemOne, profileItemOne.getResources().getString(R.string.settings_acquiescence_text));

            A101ProfileItemComponent.bindIcon(profileItemTwo, AppCompatResources.getDrawable(profileItemTwo.getContext(), R.drawable.ic_caretright));
            A101ProfileItemComponent.bindTitle(profileItemTwo, profileItemTwo.getResources().getString(R.string.settings_clarification));

            A101ProfileItemComponent.bindIcon(profileItemThree, AppCompatResources.getDrawable(profileItemThree.getContext(), R.drawable.ic_caretright));
            A101ProfileItemComponent.bindTitle(profileItemThree, profileItemThree.getResources().getString(R.string.settings_membership));

            A101ProfileItemComponent.bindIcon(profileItemFour, AppCompatResources.getDrawable(profileItemFour.getContext(), R.drawable.ic_caretright));
            A101ProfileItemComponent.bindTitle(profileItemFour, profileItemFour.getResources().getString(R.string.settings_tom_text));

            A101ProfileItemComponent.bindIcon(profileItemFive, AppCompatResources.getDrawable(profileItemFive.getContext(), R.drawable.ic_caretright));
            A101ProfileItemComponent.bindTitle(profileItemFive, profileItemFive.getResources().getString(R.string.settings_trading_message));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
           // Only the constructor ever sets a bit, so this is false for good after the first
           // executeBindings.
           return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
    }
}
