/*
 * Binds a screen layout holding a root ConstraintLayout, a title text and a RecyclerView, with no
 * bound variables. setViewModel ignores its argument, and executeBindings only clears the dirty
 * bits. The binding therefore exists to give typed view references and to register itself on the
 * root view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;

public class MainFragmentBindingImpl extends MainBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // tv_title and rv_mep are found by id into slots 1 and 2; slot 0 is the root from the
        // total count of 3.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.rv_mep, 2);
    }

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);

        rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the first executeBindings clears it.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No views are updated here; the pass only empties the pending bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
    };

    @Override
    public boolean onFieldChange(int annotationIndex, Object fieldObject, int logIndex) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
}
