/*
 * Binds a badge layout made of a background and a left and a right rounded badge, each badge with
 * its own text view. The constructor hands the three RoundableLayouts and two text views to
 * ScrollListBinding, then marks the binding dirty and requests a rebind. No variables are bound,
 * so executeBindings only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class BadgeBindingImpl extends ScrollListBinding {

    /**
     * Gives each view id its array slot. The root ConstraintLayout sits in slot 0 and is not
     * listed.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_background, 1);
        viewIdMap.put(R.id.rl_right_badge, 2);
        viewIdMap.put(R.id.tv_right_badge, 3);
        viewIdMap.put(R.id.rl_left_badge, 4);
        viewIdMap.put(R.id.tv_left_badge, 5);
    }

    /**
     * Pending-rebind bits. They are touched only under the instance lock once construction is
     * done.
     */
    public long dirtyFlags;

    public BadgeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root plus the five mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private BadgeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The views reach the superclass in a different order from their slots: 1 (background), 4
        // (left badge), 2 (right badge), 5 (left text), 3 (right text).
        super(dataBindingComponent, view, 0, (RoundableLayout) views[1], (RoundableLayout) views[4], (RoundableLayout) views[2], (AppCompatTextView) views[5], (AppCompatTextView) views[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings true until the first executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change can arrive.
        return false;
    }
}
