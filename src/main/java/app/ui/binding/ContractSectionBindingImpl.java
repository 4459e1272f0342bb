/*
 * Binds a contract section card: an action button, an icon, a title and a RecyclerView container,
 * all handed to RecyclerBinding. The only bound value is the button text. That text is applied
 * through ButtonBindingAdapters on the first binding pass, which the constructor schedules by
 * setting dirty bit 1 and calling requestRebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class ContractSectionBindingImpl extends RecyclerBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 0 and 1 are missing from this map; the constructor still reads them as the root
        // and the action button.
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.rv_contract_container, 4);
    }

    /**
     * Pending-rebind bits. They are read and cleared together under the instance lock.
     */
    public long dirtyFlags;

    public ContractSectionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root, the button, and the three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private ContractSectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (A101Button) views[1], (AppCompatImageView) views[2], (RecyclerView) views[4], (AppCompatTextView) views[3]);
        this.dirtyFlags = -1;
        // The root layout's tag is cleared along with the button's.
        this.actionButton.setTag((Object) null);
        ((RoundableLayout) views[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the bits inside one lock means a flag set by another thread
            // during the pass is kept for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only in the constructor, so the button text is bound once, on the first
        // pass.
        if ((flags & 1) != 0) {
            ButtonBindingAdapters.bindButtonText(this.actionButton, R.string.txt_save, this.actionButton, true);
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
        return false;
    }
}
