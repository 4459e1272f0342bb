/*
 * Binds a Snap to the story item views and routes container clicks to the current click handler.
 * Each setter stores its variable, sets its dirty bit and requests a rebind. executeBindings swaps
 * the bits out under a lock and uses masks to choose which views to update. From the story's link
 * it reads a color, used for the image tint and the title text, along with the title itself and
 * whether the link type is TEXT.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import story.BindingAdapters;
import app.clicks.BindingClickListener;
import com.a101.plus.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cyrizo.lds_story.story.customview.StoriesProgressView;
import com.cyrizo.lds_story.ui.components.zoomimage.ZoomImageView;
import app.story.model.LinkType;
import app.story.model.Snap;
import app.story.model.SnapLink;
import storyview.RegularStoryViewState;
import story.snap.ViewStyleUtils;

public class StoryItemBindingImpl extends StoryItemBinding implements BindingClickListener.ClickCallback {

  /**
   * Slots 4 to 14 are found by view id, while slots 0 to 3 come from binding tags in the layout,
   * which the constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.storyDisplayVideo, 4);
    sViewsWithIds.put(R.id.storyDisplayImage, 5);
    sViewsWithIds.put(R.id.storyDisplayVideoProgress, 6);
    sViewsWithIds.put(R.id.ll_container, 7);
    sViewsWithIds.put(R.id.previous, 8);
    sViewsWithIds.put(R.id.next, 9);
    sViewsWithIds.put(R.id.storyOverlay, 10);
    sViewsWithIds.put(R.id.storiesProgressView, 11);
    sViewsWithIds.put(R.id.storyDisplayProfile, 12);
    sViewsWithIds.put(R.id.storyClose, 13);
    sViewsWithIds.put(R.id.storyDisplayNick, 14);
  }
  // views
  @NonNull
  public final TextView mboundView3;
  /**
   * Created once in the constructor with source id 1, and handed to
   * BindingAdapters.setClickListener for the container only on the initial bind.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  public StoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private StoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[2]
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[7]
      , (View) bindings[9]
      , (View) bindings[8]
      , (StoriesProgressView) bindings[11]
      , (AppCompatImageView) bindings[13]
      , (ZoomImageView) bindings[5]
      , (TextView) bindings[14]
      , (RelativeLayout) bindings[12]
      , (PlayerView) bindings[4]
      , (ProgressBar) bindings[6]
      , (ConstraintLayout) bindings[10]
      );
    this.container.setTag(null);
    this.displayImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    synchronized(this) {
        // Sets only the initial-bind bit 0x8, which also matches the 0xa mask. The first
        // executeBindings therefore attaches the click listener and binds the story views, with a
        // null story if setStory has not run yet.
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
  public void setStory(@Nullable Snap variable) {
    this.mStory = variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Example: flags of 0 become 0x2. Since 0x2 & 0xa is nonzero, the next rebind refreshes the
    // story views; since 0x2 & 0x8 is zero, the click listener is not attached again.
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable RegularStoryViewState variable) {
    this.mClickHandler = variable;
    synchronized(this) {
      // Bit 0x4 matches neither mask tested in executeBindings, so a new handler changes no view.
      // It takes effect because the click callback reads mClickHandler at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags in one locked step means bits set by a setter during this
        // bind survive for the next rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // story
    Snap story = mStory;
    // story.getLink().getLinkType() == LinkType.TEXT
    boolean storyGetLinkLinkTypeTEXT = false;
    // story.getLink()
    SnapLink storyGetLink = null;
    // story.getLink().getLinkType()
    LinkType storyGetLinkType = null;
    // story.getLink().getTitle()
    String storyGetLinkTitle = null;
    // story.getLink().getButtonTitleColor()
    String storyGetLinkButtonTitleColor = null;

    if ((dirtyFlags & 0xaL) != 0) {
        // A null story or a null link leaves the color, title and type null, so the TEXT check
        // below is false and the helpers receive nulls.
        if (story != null) {
            // read story.getLink()
            storyGetLink = story.getLink();
        }
        if (storyGetLink != null) {
            storyGetLinkType = storyGetLink.getType();
            // read story.getLink().getButtonTitleColor()
            storyGetLinkButtonTitleColor = storyGetLink.getButtonTitleColor();
            // read story.getLink().getTitle()
            storyGetLinkTitle = storyGetLink.getTitle();
        }
        // A null type compares unequal to LinkType.TEXT, giving false.
        storyGetLinkLinkTypeTEXT = (storyGetLinkType) == (LinkType.TEXT);
    }

    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.setClickListener(this.container, mCallback1);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.bindStoryItem(this.container, story);
        ViewStyleUtils.setImageTintColor(this.displayImage, storyGetLinkButtonTitleColor);
        BindingAdapters.applyVisibility(this.displayImage, storyGetLinkLinkTypeTEXT);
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
    if (clickHandlerJavaLangObjectNull) {
            // With no handler set the click does nothing. sourceId is not checked because this
            // binding creates only one callback.
            clickHandler.onClick();
    }
  }
  // dirty flags: 0x2 story, 0x4 click handler, 0x8 initial bind
  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
