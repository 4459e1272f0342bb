/*
 * Concrete binding for a recipe video reel layout that maps twelve views and passes them to its
 * superclass in that class's parameter order. It then registers itself on the root view. No view
 * values are bound here, so the first executeBindings only clears the pending bit set by the
 * constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.cyrizo.a101.app.utils.LockableScrollView;
import com.cyrizo.a101.app.utils.NestedScrollableHost;

public class RecipeReelBinding extends SplashVideoBinding {
	
    /**
     * Maps eleven view ids to slots 1 to 11. Slot 0 is not listed, so mapBindings finds that view
     * through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.playerView, 1);
		sViewsWithIds.put(R.id.iv_background, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.reels_progress, 4);
		sViewsWithIds.put(R.id.iv_replay, 5);
		sViewsWithIds.put(R.id.tv_recipe_title, 6);
		sViewsWithIds.put(R.id.nsv_host, 7);
		sViewsWithIds.put(R.id.scrollview, 8);
		sViewsWithIds.put(R.id.cl_desc_container, 9);
		sViewsWithIds.put(R.id.tv_recipe_desc, 10);
		sViewsWithIds.put(R.id.iv_share, 11);
	}
	
	public long dirtyFlags = -1;

	public RecipeReelBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
	}

	private RecipeReelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots follow the superclass parameter order rather than slot order; for example, slot 9
		// (cl_desc_container) comes first and slot 0 second.
		super(bindingComponent,
			root,
			0,
			(ConstraintLayout)bindings[9],
			(ConstraintLayout)bindings[0],
			(AppCompatImageView)bindings[2],
			(AppCompatImageView)bindings[5],
			(AppCompatImageView)bindings[11],
			(NestedScrollableHost)bindings[7],
			(StyledPlayerView)bindings[1],
			(LottieAnimationView)bindings[4],
			(LockableScrollView)bindings[8],
			(AppCompatTextView)bindings[10],
			(AppCompatTextView)bindings[6],
			(AppCompatTextView)bindings[3]);
		
		this.contentLayout.setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		
		synchronized (this) {
			// Bit 2 keeps hasPendingBindings true until the first executeBindings.
			dirtyFlags = 2L;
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
	public void setShowFooter(java.lang.Boolean ShowFooter) {
	}
	@Override
	public void executeBindings() {
		// Clears all bits without touching any view, so hasPendingBindings reports false
		// afterwards.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
}
