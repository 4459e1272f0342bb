/*
 * Feeds the RecyclerView from a StoryListState. On each rebind it reads the state's current story
 * list and list handler, unboxes visible, offset, scale and ratio, and hands all of them to a
 * ListUpdater. The list LiveData is registered as observable slot 0, so a new value marks the
 * binding dirty through onFieldChange and causes another rebind.
 */
package app.story2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import story.ListUpdater;
import kotlin.jvm.internal.Intrinsics;
import com.a101.plus.R;
import story2.ListDiffUtil;
import storylist.StoryListState;
import app.story.listener.ListItemState;

import java.util.ArrayList;

public class StoryListBindingImpl extends StoryListBinding {

  public StoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed, so both slots come from binding tags: slot 0 is the root
    // ConstraintLayout and slot 1 is the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private StoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that later holds
    // state.currentListStories.
    super(bindingComponent, root, 1
      , (RecyclerView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The initial-bind bit 0x80 falls inside the 0xfb mask, so the first executeBindings runs
        // the list update even while every variable is still null.
        mDirtyFlags = 0x80L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeStateCurrentListStories(((LiveData) variable), fieldId);
    }
    return false;
  }
  private boolean onChangeStateCurrentListStories(LiveData stateCurrentListStories, int fieldId) {
    // 0 stands for a change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setScale(@Nullable Float variable) {
    this.mScale = variable;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }
  @Override
  public void setState(@Nullable StoryListState variable) {
    this.mState = variable;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable Boolean variable) {
    this.mVisible = variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setOffset(@Nullable Float variable) {
    this.mOffset = variable;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setRatio(@Nullable Float variable) {
    this.mRatio = variable;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // visible
    Boolean visible = mVisible;
    // offset
    Float offset = mOffset;
    // scale
    Float scale = mScale;
    // state
    StoryListState state = mState;
    // ratio
    Float ratio = mRatio;
    // safeUnbox(visible)
    boolean visibleBooleanUnbox = false;
    // safeUnbox(offset)
    float offsetFloatUnbox = 0.0F;
    // safeUnbox(scale)
    float scaleFloatUnbox = 0.0F;
    // safeUnbox(ratio)
    float ratioFloatUnbox = 0.0F;
    // state.listHandler
    ListItemState stateListHandler = null;
    // state.currentListStories value
    ArrayList stateCurrentListStoriesValue = null;

    // 0xfb covers every bit named in the flags comment, so a change to any one variable rebuilds
    // the whole list update.
    if ((dirtyFlags & 0xfbL) != 0) {
        // safeUnbox turns a null Boolean into false and a null Float into 0, so unset variables
        // reach ListUpdater as false and 0.0.
        visibleBooleanUnbox = ViewDataBinding.safeUnbox(visible);
        offsetFloatUnbox = ViewDataBinding.safeUnbox(offset);
        scaleFloatUnbox = ViewDataBinding.safeUnbox(scale);
        ratioFloatUnbox = ViewDataBinding.safeUnbox(ratio);
        // state.currentListStories
        LiveData stateCurrentListStories = null;
        if (state != null) {
            stateCurrentListStories = state.currentListStories;
            stateListHandler = state.listHandler;
        }
        // Runs even when state is null. Passing null drops the observer on any earlier LiveData,
        // so a replaced state stops triggering rebinds.
        updateLiveDataRegistration(0, stateCurrentListStories);
        if (stateCurrentListStories != null) {
            // getValue is null before the LiveData holds a value, which leads to the null branch
            // below.
            stateCurrentListStoriesValue = (ArrayList) stateCurrentListStories.getValue();
        }
    }

    if ((dirtyFlags & 0xfbL) != 0) {
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView, "recyclerView");
        ListUpdater listUpdater = new ListUpdater(recyclerView, stateListHandler,
            stateCurrentListStoriesValue, offsetFloatUnbox, scaleFloatUnbox, ratioFloatUnbox,
            visibleBooleanUnbox);
        // A null or empty list skips ListDiffUtil and calls the updater directly with null.
        if (stateCurrentListStoriesValue != null && !stateCurrentListStoriesValue.isEmpty()) {
            new ListDiffUtil().invoke(stateCurrentListStoriesValue, listUpdater);
        } else {
            listUpdater.invoke(null);
        }
    }
  }
  // dirty flags: 0x1 list data, 0x2 visible, 0x8 offset, 0x10 scale, 0x20 state, 0x40 ratio, 0x80 initial bind
  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
