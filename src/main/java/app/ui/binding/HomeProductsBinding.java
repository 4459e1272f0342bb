/*
 * Concrete binding for the home product strip. The constructor maps nine views, clears their tags
 * and flags an initial pass. setListener and setViewModel store their value, set a dirty bit and
 * schedule a pass. executeBindings reads the view model's observable product list and registers to
 * watch it. When the list has items, it installs a new horizontal MepProductAdapter on the
 * recycler view. onFieldChange sets bit 1 when the watched list changes, so the next pass rebuilds
 * the adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import ui.support.ListUtils;
import app.binding.MepProductAdapter;

import com.a101.plus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.OnProductClickListener;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;

import java.util.ArrayList;

public class HomeProductsBinding extends CampaignListBinding {

    /**
     * Only the title and the shimmer layout are looked up by id. The other slots are found through
     * binding tags.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 7);
        sparseIntArray.put(R.id.shimmerFrameLayout, 8);
    }

    public HomeProductsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots, indexes 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewsWithIds));
    }

    // Receives the views found for the layout, indexed as in viewsWithIds.
    private HomeProductsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes tvSeeAll and slot 3 the recycler view. The title in slot 7 and the
        // shimmer in slot 8 are passed to parameters the base does not keep.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[3], (ShimmerFrameLayout) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slots 4 to 6 are cleared only if a view was found there. Slots 0 and 2 are cast and
        // cleared without a check.
        View view2 = (View) bindings[4];
        if (view2 != null) {
            view2.setTag(null);
        }
        View view3 = (View) bindings[5];
        if (view3 != null) {
            view3.setTag(null);
        }
        View view4 = (View) bindings[6];
        if (view4 != null) {
            view4.setTag(null);
        }
        this.recyclerView.setTag(null);
        this.tvSeeAll.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 lies inside mask 15, so the first pass both binds the list and underlines the
            // see-all text.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Flag bits: 1 product list field, 2 listener, 4 view model, 8 initial bind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        ArrayList arrayList;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnProductClickListener onProductClickListener = this.listener;
        MainViewModel mainViewModel = this.viewModel;
        // Any of the four bits re-reads the list. Registration slot 0 moves the watch to the
        // current view model's field, or to nothing when the view model is null.
        if ((flags & 15) != 0) {
            ObservableField observableField = mainViewModel != null ? mainViewModel.productList : null;
            updateRegistration(0, observableField);
            arrayList = observableField != null ? (ArrayList) observableField.get() : null;
        } else {
            arrayList = null;
        }
        if ((flags & 15) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView, "recyclerView");
            // The adapter is replaced only for a non-null list that ListUtils.hasItems accepts,
            // and a list of exactly one null element is skipped. For example, [null] is skipped
            // and [p1] is bound. When skipped, the recycler view keeps whatever adapter it had.
            if ((arrayList == null || arrayList.size() != 1 || arrayList.get(0) != null) && (arrayList != null && ListUtils.hasItems(arrayList))) {
                MepProductAdapter productAdapter = new MepProductAdapter(arrayList, onProductClickListener);
                productAdapter.setHasStableIds(true);
                // The cache size equals the list size, so created item views are kept. For
                // example, 12 products keep up to 12 views cached.
                recyclerView.setItemViewCacheSize(arrayList.size());
                recyclerView.getContext();
                // Orientation 0 is horizontal, and false means items are not laid out in reverse.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                recyclerView.setAdapter(productAdapter);
            }
        }
        // Only bit 8 triggers this, so the underline is applied on the first pass and not on later
        // list or setter changes.
        if ((flags & 8) != 0) {
            TextViewExtKt.underline(this.tvSeeAll);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only local field 0, the product list, is observed. fieldId 0 signals that the whole
        // observable changed.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) obj;
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the list bit. That still falls inside mask 15, so the adapter is
                // rebuilt on the next pass.
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Reports the property id to this binding's own observers before scheduling the pass that
        // uses bit 2.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Same pattern as setListener. The new view model takes effect on the next pass, where
        // registration 0 switches to its product list.
        notifyPropertyChanged(90);
        requestRebind();
    }
}
