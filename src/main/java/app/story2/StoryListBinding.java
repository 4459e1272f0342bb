/*
 * Declares the story list binding: one final RecyclerView reference and five nullable bound
 * variables (offset, ratio, scale, state and visible). The concrete binding implements the
 * setters, which store into the protected fields. The getters read those fields back, so each
 * returns null until its setter runs.
 */
package app.story2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import storylist.StoryListState;

public abstract class StoryListBinding extends app.ui.binding.BaseDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected Float mOffset;

  protected Float mRatio;

  protected Float mScale;

  /**
   * The state supplies both the LiveData holding the current stories and the list handler that the
   * concrete binding passes to ListUpdater.
   */
  protected StoryListState mState;

  protected Boolean mVisible;

  public StoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOffset(@Nullable Float offset);

  public abstract void setRatio(@Nullable Float ratio);

  public abstract void setScale(@Nullable Float scale);

  public abstract void setState(@Nullable StoryListState state);

  public abstract void setVisible(@Nullable Boolean visible);

    public Float getOffset() {
        return mOffset;
    }

    public Float getRatio() {
        return mRatio;
    }

    public Float getScale() {
        return mScale;
    }

    public StoryListState getState() {
        return mState;
    }

    public Boolean getVisible() {
        return mVisible;
    }
}
