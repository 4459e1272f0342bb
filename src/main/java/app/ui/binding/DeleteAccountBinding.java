/*
 * Binding for a delete-account layout that maps six views and hands them to its superclass. On its
 * first pass it sets the custom button's continue text with the button enabled.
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

public class DeleteAccountBinding extends ScrollListBinding {
	
	
	
    /**
     * Maps view ids to binding-array slots 2 to 5. Slots 0 and 1 are absent, so mapBindings finds
     * those two views by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_icon, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.tv_desc, 4);
		sViewsWithIds.put(R.id.rv_platforms_container, 5);
	}
	
	public long dirtyFlags = -1;

	public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4 (tv_desc) is passed before slot 3 (tv_title), following the order of the
		// superclass parameters.
		super(bindingComponent,
			root,
			0,
			(A101Button)bindings[1],
			(AppCompatImageView)bindings[2],
			(RecyclerView)bindings[5],
			(AppCompatTextView)bindings[4],
			(AppCompatTextView)bindings[3]);
		
		((A101Button)primaryView).setTag((Object)null);
		((RoundableLayout)bindings[0]).setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		
		synchronized (this) {
			// Bit 1 is the only bit read, and nothing in this class sets it again, so the button
			// text is applied once.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		
		if ((dirtyFlags & 1L) != 0) {
			// The same button supplies the resources for resolving the string and is also the view
			// that receives it.
			ButtonBindingAdapters.bindButtonText((A101Button)this.primaryView, R.string.delete_account_button_continue, (A101Button)this.primaryView, true);
		}
	}
}
