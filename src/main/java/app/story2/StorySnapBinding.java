/*
 * Abstract binding for a story snap. It exposes the image, the progress RecyclerView, the left and
 * right click areas and the snap ViewPager2, and it holds position, timer story and SnapHandler
 * state that the subclass setters write and the getters return.
 */
package app.story2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import handler.SnapHandler;
import app.story.model.Story;

public abstract class StorySnapBinding extends app.ui.binding.BaseDataBinding {
  public static final int NO_ID = 0;

  /**
   * Read by the implementation when a click happens and passed with the timer to the handler.
   */
  protected Integer position;

  protected Story timer;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final View clickLeftView;

  public final View clickRightView;

  public final ViewPager2 snapPager;

  protected SnapHandler handler;

  public StorySnapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, View clickLeftView, View clickRightView,
      ViewPager2 snapPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.clickLeftView = clickLeftView;
    this.clickRightView = clickRightView;
    this.snapPager = snapPager;
  }

  public abstract void setPosition(Integer position);

  public abstract void setTimer(Story timer);

  public abstract void setHandler(SnapHandler handler);

    public Integer getPosition() {
        return position;
    }

    public Story getTimer() {
        return timer;
    }

    public SnapHandler getHandler() {
        return handler;
    }
}
