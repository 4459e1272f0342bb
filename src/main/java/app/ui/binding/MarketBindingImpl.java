/*
 * Concrete binding for the store-map screen. mapBindings maps seven view slots and the constructor
 * passes six of them to ActivityMapBinding. It observes no fields and accepts no variables.
 * setVariable rejects every id, onFieldChange never reports a change, and setViewModel ignores its
 * argument. The only state is mDirtyFlags: invalidateAll marks a pending rebind, and
 * executeBindings just clears the flags without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;
import com.huawei.hms.maps.MapView;
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class MarketBindingImpl extends ActivityMapBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor. Slot 0 is the root
        // ConstraintLayout, and slots 1 to 6 are the views listed here.
        VIEW_IDS.put(R.id.gMapContainer, 1);
        VIEW_IDS.put(R.id.hMap, 2);
        VIEW_IDS.put(R.id.cl_list, 3);
        VIEW_IDS.put(R.id.divider, 4);
        VIEW_IDS.put(R.id.rv_store, 5);
        VIEW_IDS.put(R.id.fragmentContainer, 6);
    }

    public MarketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at index 0 plus the six ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private MarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RoundableLayout) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[1]
            , (MapView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind, so a pending rebind here
            // changes no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(MarketViewModel viewModel) {}

    /**
     * Starts with every bit set, but the constructor's invalidateAll then overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
