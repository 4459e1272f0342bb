/*
 * Binds a Snap to the video snap views. The story's link decides whether the image is visible,
 * along with the title text and its color, and container clicks go to whichever click handler is
 * set at that moment. Setters store a variable, set its dirty bit and request a rebind.
 * executeBindings takes and clears the bits under a lock, then updates only the views whose mask
 * matches.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import story.BindingAdapters;
import app.clicks.BindingClickListener;
import com.a101.plus.R;
import com.google.android.exoplayer2.ui.PlayerView;
import app.story.model.LinkType;
import app.story.model.Snap;
import app.story.model.SnapLink;
import storyview.RegularStoryViewState;
import story.snap.ViewStyleUtils;

public class VideoPlayerBindingImpl extends VideoPlayerBinding implements BindingClickListener.ClickCallback {

  /**
   * PlayerView and the loading indicator get slots 4 and 5 by id, while slots 0 to 3 come from
   * binding tags that the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playerView, 4);
    sViewsWithIds.put(R.id.loading, 5);
  }
  // views
  @NonNull
  public final TextView mboundView3;
  @Nullable
  public final View.OnClickListener mCallback1;

  public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[2]
      , (ImageView) bindings[1]
      , (ContentLoadingProgressBar) bindings[5]
      , (PlayerView) bindings[4]
      );
    this.container.setTag(null);
    this.imageView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    synchronized(this) {
        // Sets the initial-bind bit 0x8, which also matches the 0xa mask, so the first pass binds
        // the story views with a null story if setStory has not run yet.
        mDirtyFlags = 8L;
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
  public void setIndex(@Nullable Integer variable) {
  }
  @Override
  public void setStory(@Nullable Snap variable) {
    this.mStory = variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    // Example: bit 0x2 matches mask 0xa but not 0x8, so the next rebind refreshes the story views
    // without attaching the click listener again.
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable RegularStoryViewState variable) {
    this.mClickHandler = variable;
    synchronized(this) {
      // Bit 0x4 matches neither mask used in executeBindings, so no view changes; the new handler
      // is picked up on the next click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking and zeroing the flags in one locked step keeps any bits a setter sets during the
        // bind for the following rebind.
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // story
    Snap story = mStory;
    // story.getLink().getLinkType() == LinkType.TEXT
    boolean storyGetLinkLinkTypeTEXT = false;
    // story.getLink().getTitle()
    String storyGetLinkTitle = null;
    // story.getLink().getButtonTitleColor()
    String storyGetLinkButtonTitleColor = null;
    // story.getLink()
    SnapLink storyGetLink = null;
    // story.getLink().getLinkType()
    LinkType storyGetLinkType = null;

    if ((dirtyFlags & 0xaL) != 0) {
        if (story != null) {
            // read story.getLink()
            storyGetLink = story.getLink();
        }
        // With no story or no link, the color, type and title stay null, so the TEXT check is
        // false and nulls reach the style helpers.
        if (storyGetLink != null) {
            // read story.getLink().getButtonTitleColor()
            storyGetLinkButtonTitleColor = storyGetLink.getButtonTitleColor();
            storyGetLinkType = storyGetLink.getType();
            // read story.getLink().getTitle()
            storyGetLinkTitle = storyGetLink.getTitle();
        }
        storyGetLinkLinkTypeTEXT = (storyGetLinkType) == (LinkType.TEXT);
    }

    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.setClickListener(this.container, mCallback1);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.bindStoryItem(this.container, story);
        // Unlike the story item binding, no tint is applied to the image here; only its visibility
        // follows the TEXT check.
        BindingAdapters.applyVisibility(this.imageView, storyGetLinkLinkTypeTEXT);
        ViewStyleUtils.setTextColorHex(this.mboundView3, storyGetLinkButtonTitleColor);
        ViewStyleUtils.setTextIfNotNull(this.mboundView3, storyGetLinkTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // clickHandler
    RegularStoryViewState clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    // A missing handler makes the click a no-op. sourceId is not inspected because mCallback1 is
    // the only callback.
    if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick();
    }
  }
  // dirty flags: 0x2 story, 0x4 click handler, 0x8 initial bind
  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
