/*
 * Binds a store payload to three text views in a list item: the name, the address and the store's
 * open/close hour text. setStore stores the payload, sets dirty bit 0x1 and requests a rebind.
 * When bit 0x1 or the initial bit 0x4 is set, executeBindings copies and clears the flags and
 * pushes all three strings at once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.markets.model.StoreResponsePayload;

public class StoreInfoBinding extends ItemStoreBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        // Five guidelines, two image views and a plain view are found by id and placed in slots 4
        // to 11 of the twelve-slot array; the tagged root and text views take slots 0 to 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_location, 4);
        viewIds.put(R.id.dot, 5);
        viewIds.put(R.id.iv_arrow, 6);
        viewIds.put(R.id.guideline2, 7);
        viewIds.put(R.id.guideline4, 8);
        viewIds.put(R.id.guideline5, 9);
        viewIds.put(R.id.guideline3, 10);
        viewIds.put(R.id.guideline6, 11);
    }

    public StoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, StoreInfoBinding.viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[0], (View)bindings[5], (Guideline)bindings[7], (Guideline)bindings[10], (Guideline)bindings[8], (Guideline)bindings[9], (Guideline)bindings[11], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        this.nameView.setTag(null);
        this.container.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x4 marks the first pass, so the texts are written even if setStore is never
            // called.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final StoreResponsePayload store = this.store;
        // Mask 0x5 joins the store bit and the initial bit; bit 0x2 is never set in this class.
        final long n = mDirtyFlags & 0x5;
        String name = null;
        String phone;
        String address;
        if (n != 0 && store != null) {
            // The open/close hour string is what ends up in phoneView.
            phone = store.getStoreOpenCloseHour();
            name = store.getName();
            address = store.getAddress();
        }
        else {
            phone = null;
            address = null;
        }
        // The writes depend only on the mask, so a null store still writes null to all three
        // texts.
        if (n != 0) {
            TextBindingAdapter.setText(this.nameView, name);
            TextBindingAdapter.setText(this.addressView, address);
            TextBindingAdapter.setText(this.phoneView, phone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setStore(StoreResponsePayload store) {
        this.store = store;
        synchronized(this) {
            this.mDirtyFlags |= 0x1;
        }
        // Notifies observers with this property's id, then schedules the pass.
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public void setPosition(Integer position) {
    }
}
