/*
 * Declares the video snap binding over fragment_video_snap: final references to the container,
 * image, loading indicator and PlayerView, plus the Snap and click handler variables. inflate
 * builds the view tree and its binding together, and the concrete class implements the three
 * setters.
 */
package app.story2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import app.story.model.Snap;
import storyview.RegularStoryViewState;

public abstract class VideoPlayerBinding extends app.ui.binding.BaseDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final PlayerView playerView;

  /**
   * Public, with no getters. The concrete binding writes both fields in its setters and reads
   * mClickHandler when the container is clicked.
   */
  public RegularStoryViewState mClickHandler;

  public Snap mStory;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imageView, ContentLoadingProgressBar loading,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.loading = loading;
    this.playerView = playerView;
  }

  public abstract void setClickHandler(@Nullable RegularStoryViewState clickHandler);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setStory(@Nullable Snap story);

  public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, com.a101.plus.R.layout.fragment_video_snap, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
