/*
 * Binds a snap view so that a click on its image reports the current timer story and position to
 * the SnapHandler. The setters store values and mark dirty bits, but executeBindings acts only on
 * the first-bind bit, attaching the click listener once. The click callback reads the fields when
 * the click happens, so later setter calls take effect without a rebind.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.a101.plus.R;

import handler.SnapHandler;
import app.clicks.BindingClickListener;
import app.story.model.Story;
import story.BindingAdapters;

public class StorySnapBindingImpl extends StorySnapBinding implements BindingClickListener.ClickCallback {

  public long mDirtyFlags = -1L;

  public final View.OnClickListener callback;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 2 to 5; slot 0 is the root ConstraintLayout and slot 1 is the image
    // view.
    sViewsWithIds.put(R.id.viewPagerSnap, 2);
    sViewsWithIds.put(R.id.recyclerViewSnapProgress, 3);
    sViewsWithIds.put(R.id.viewClickRight, 4);
    sViewsWithIds.put(R.id.viewClickLeft, 5);
  }

  public StorySnapBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private StorySnapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[3]
        , (View) bindings[5]
        , (View) bindings[4]
        , (ViewPager2) bindings[2]
        );
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    callback = new BindingClickListener(this, 1);
    synchronized (this) {
      // Bit 0x8 is the first-bind flag; position, handler and timer use 0x1, 0x2 and 0x4.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }

  @Override
  public void setTimer(Story Timer) {
    this.timer = Timer;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }

  @Override
  public void setHandler(SnapHandler Handler) {
    this.handler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Only the first pass attaches the listener, and the same callback instance then stays on
        // the image for the life of the binding.
        BindingAdapters.setClickListener(this.imageView, callback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    Integer position = this.position;
    SnapHandler handler = this.handler;
    Story timer = this.timer;
    // Without a handler the click is ignored; timer and position may still be null and are passed
    // on as they are.
    if (handler != null) {
      handler.onStoryClicked(timer, position);
    }
  }
}
