/*
 * Concrete binding for a layout whose only mapped view is the ViewPager2. The constructor maps the
 * views, tags the root with this binding and requests one rebind. executeBindings clears the
 * pending bits without updating any view.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.a101.plus.R;

import app.storyviewer.StoryViewModel;

public class StoryPagerBindingImpl extends StoryPagerBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The vpStories id fills slot 1 of the two-slot array from mapBindings; slot 0 is the root
    // ConstraintLayout cast in the constructor.
    sViewsWithIds.put(R.id.vpStories, 1);
  }

  public long mDirtyFlags = -1L;

  public StoryPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private StoryPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 is the first-bind flag; hasPendingBindings stays true until executeBindings resets
      // the flags to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setStoriesViewModel(StoryViewModel StoriesViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
}
