/*
 * Abstract binding for a regular story page. It exposes a root LinearLayout, a content
 * RelativeLayout, a ZoomImageView, an icon ImageView and a background view, and it holds the snap
 * item, background colour, index and a RegularStoryViewState presenter for the subclass setters
 * and the getters. The static inflate builds the binding from the fragment_regular_story layout.
 */
package app.story2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cyrizo.lds_story.ui.components.zoomimage.ZoomImageView;

import app.story.model.Snap;
import storyview.RegularStoryViewState;

public abstract class ZoomImageBinding extends app.ui.binding.BaseDataBinding {
  public static final int NO_ID = 0;

  public final View backgroundView;

  public final RelativeLayout contentLayout;

  public final ImageView imageView;

  protected Integer backgroundColor;

  protected Snap item;

  public final LinearLayout root;

  public final ZoomImageView zoomImage;

  /**
   * Set through setPresenter; the implementation calls its onLinkClick when the root is clicked.
   */
  protected RegularStoryViewState presenter;

  public ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RelativeLayout contentLayout, ZoomImageView zoomImage, ImageView imageView,
      View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.zoomImage = zoomImage;
    this.imageView = imageView;
    this.backgroundView = backgroundView;
  }

  public abstract void setIndex(Integer index);

  public abstract void setBackgroundColor(Integer backgroundColor);

  public abstract void setItem(Snap item);

  public abstract void setPresenter(RegularStoryViewState presenter);

  public static ZoomImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    // The generic result is taken to be a ZoomImageBinding, so the layout must produce that
    // binding type; the default data-binding component is used.
    return ViewDataBinding.<ZoomImageBinding>inflateInternal(inflater, com.a101.plus.R.layout.fragment_regular_story, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    protected Integer mIndex;

    public Integer getIndex() {
        return mIndex;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Snap getItem() {
        return item;
    }

    public RegularStoryViewState getPresenter() {
        return presenter;
    }
}
