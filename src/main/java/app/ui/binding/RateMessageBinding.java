/*
 * Concrete binding for a rating screen with two rating bars, several texts and an action button.
 * The only bound value is the button's state and label, and it is applied once. The constructor
 * marks dirty bit 2 and requests a rebind, and executeBindings applies the button state when that
 * bit is set. setViewModel accepts a SettingsViewModel but stores nothing, so no later call
 * changes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class RateMessageBinding extends RatingSettingsBinding {

    /**
     * Slots 2 to 9 are the views found by id. Slot 0 is the root scroll view and slot 1 the
     * button; both are absent from this map, which is why the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_rate_shopping, 3);
        sViewsWithIds.put(R.id.rb_shopping, 4);
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.tv_rate_general, 6);
        sViewsWithIds.put(R.id.rb_general, 7);
        sViewsWithIds.put(R.id.tv_advice, 8);
        sViewsWithIds.put(R.id.rl_message, 9);
    }

    /**
     * Starts with all bits set, and the constructor narrows it to bit 2 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public RateMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RateMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super parameter order, not the slot number, decides which view each field gets. For
        // example, bindings[7] is passed before bindings[4], so the two rating bars arrive in
        // reverse slot order.
        super(bindingComponent, root, 0, (A101Button) bindings[1], (View) bindings[5],
                (AppCompatRatingBar) bindings[7], (AppCompatRatingBar) bindings[4],
                (RoundableLayout) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.actionButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the bit executeBindings tests; any value without it would skip the button
            // setup.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass rather than having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((2L & dirtyFlags) != 0L) {
            // Passes true and a fixed label. Only the constructor sets bit 2, so this runs on the
            // first pass alone.
            A101Button.applyState(this.actionButton, true, "G\u00f6nder");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel settingsViewModel) {
    }
}
