/*
 * Concrete binding for a campaign screen layout. The constructor maps the inflated views into
 * slots, hands four of them to ScrollListBinding, keeps the RelativeLayout itself and queues a
 * first pass. executeBindings snapshots and clears the dirty bits under the lock, reads the
 * Boolean held in tertiaryView and toggles the two containers; on the first pass it also sets the
 * button text. Field-change callbacks never mark anything dirty here, because no observable is
 * registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtKt;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;

/**
 * Campaign screen binding; tertiaryView holds a Boolean that switches between the login prompt and
 * the campaign list.
 */
public class FragmentOwnCampaignsBindingImpl extends ScrollListBinding {

    /**
     * Maps view ids to slots 4 and 5 of the bindings array, for views that are found by id instead
     * of by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.ownCampaignRecyclerView, 5);
    }

    // views
    @NonNull
    public final RelativeLayout rlCampaign;
    // status bits
    public long mDirtyFlags = -1L;

    public FragmentOwnCampaignsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are tagged views, and 4 and 5 come from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Slot order matters: 2 is the button, 1 the linear layout, 4 the scroll view, 5 the list, 3
     * the relative layout kept here and 0 the root.
     */
    private FragmentOwnCampaignsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (A101Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[5]
        );
        ((A101Button) this.primaryView).setTag(null);
        ((LinearLayout) this.secondaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rlCampaign = (RelativeLayout) bindings[3];
        this.rlCampaign.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 triggers the login text binding and the visibility pass once, at construction.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so bits set during the pass wait for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        Boolean viewVisibility = (Boolean) this.tertiaryView;
        // Local Variables
        boolean viewVisibilityBoolean = false;
        boolean viewVisibilityBooleanValueNot = false;

        // read viewVisibility.booleanValue()
        if ((dirtyFlags & 5) != 0) {
            // Example: tertiaryView TRUE gives true here and false for the negation, so rlCampaign
            // shows and secondaryView is hidden.
            viewVisibilityBoolean = ViewDataBinding.safeUnbox(viewVisibility);
            viewVisibilityBooleanValueNot = !viewVisibilityBoolean;
        }

        if ((dirtyFlags & 4) != 0) {
            ButtonBindingAdapters.bindButtonText((A101Button) this.primaryView, R.string.txt_login, (A101Button) this.primaryView, true);
        }
        if ((dirtyFlags & 5) != 0) {
            // The two views are complementary: a false or null value shows secondaryView and hides
            // rlCampaign.
            ViewExtKt.setVisible((LinearLayout) this.secondaryView, viewVisibilityBooleanValueNot);
            ViewExtKt.setVisible(this.rlCampaign, viewVisibilityBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The local field count passed up is 0, so no observable is registered and this always reports
     * no change.
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }
}
