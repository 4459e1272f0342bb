/*
 * Declares the story item binding over fragment_story_display. It holds final references to the
 * container, the images, the video player and its progress bar, the navigation areas, the progress
 * view, the close button and the nick text. It also holds two bound variables, the Snap and the
 * click handler. inflate builds the view tree and its binding in one call, and the concrete class
 * implements the two setters that write mStory and mClickHandler, which the getters read back.
 */
package app.story2;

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
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyrizo.lds_story.story.customview.StoriesProgressView;
import com.cyrizo.lds_story.ui.components.zoomimage.ZoomImageView;
import app.story.model.Snap;
import storyview.RegularStoryViewState;

public abstract class StoryItemBinding extends app.ui.binding.BaseDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoriesProgressView progressView;

  @NonNull
  public final AppCompatImageView storyClose;

  @NonNull
  public final ZoomImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final ConstraintLayout storyOverlay;

  /**
   * Stays null until setClickHandler runs, and the concrete binding reads it only when a click
   * arrives.
   */
  protected RegularStoryViewState mClickHandler;

  protected Snap mStory;

  /**
   * The views arrive already resolved and cast by the concrete binding, and each is kept as a
   * final field so callers reach it without a view lookup.
   */
  public StoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView displayImage, LinearLayout llContainer, View next,
      View previous, StoriesProgressView progressView, AppCompatImageView storyClose,
      ZoomImageView storyDisplayImage, TextView storyDisplayNick, RelativeLayout storyDisplayProfile,
      PlayerView storyDisplayVideo, ProgressBar storyDisplayVideoProgress,
      ConstraintLayout storyOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.displayImage = displayImage;
    this.llContainer = llContainer;
    this.next = next;
    this.previous = previous;
    this.progressView = progressView;
    this.storyClose = storyClose;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
  }

  public abstract void setStory(@Nullable Snap story);

  public abstract void setClickHandler(@Nullable RegularStoryViewState clickHandler);

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned binding's root to a parent.
   */
  public static StoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StoryItemBinding>inflateInternal(inflater, com.a101.plus.R.layout.fragment_story_display, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    /**
     * Returns the last Snap passed to setStory, or null if none has been set.
     */
    public Snap getStory() {
        return mStory;
    }

    public RegularStoryViewState getClickHandler() {
        return mClickHandler;
    }
}
