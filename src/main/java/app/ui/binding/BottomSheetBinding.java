/*
 * Concrete binding for a bottom sheet layout with no bindable variables. It maps the layout's
 * views, tags the root with itself and tracks only whether the initial rebind is still pending.
 * The constructor sets one dirty bit and requests a rebind. executeBindings only clears the bits,
 * so hasPendingBindings turns false after that first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

public class BottomSheetBinding extends CoordinatorBinding {

    /**
     * Maps the indicator and content view ids to slots 1 and 2 of the array from mapBindings; slot
     * 0 holds the root coordinator layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_indicator, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
    }

    public long dirtyFlags = -1L;

    public BottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers in sViewsWithIds. A view in the wrong slot would
        // fail the cast with ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[2]);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only pending state; it makes hasPendingBindings report true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits without touching any view, because nothing in this layout is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
