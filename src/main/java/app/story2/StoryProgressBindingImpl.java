/*
 * Builds the story progress binding from an inflated view. It resolves the progress view by id,
 * clears the root's binding tag, registers itself on the root and schedules one initial bind.
 * executeBindings only resets the dirty flags, because no expression is bound.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.lds_story.ui.components.storycontent.StoryProgressCustomView;

public class StoryProgressBindingImpl extends StoryProgressBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The progress view is found by id into slot 1, while slot 0 holds the root ConstraintLayout,
    // found by its binding tag.
    sViewsWithIds.put(R.id.story_progress_view, 1);
  }

  public StoryProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private StoryProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (StoryProgressCustomView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it for
    // this root later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1 initial bind
  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
