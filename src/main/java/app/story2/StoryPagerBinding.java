/*
 * Abstract binding that exposes the layout's ViewPager2 as pager, with an abstract setter for the
 * story view model and a getter that returns the protected mStoriesViewModel field.
 */
package app.story2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.storyviewer.StoryViewModel;

public abstract class StoryPagerBinding extends app.ui.binding.BaseDataBinding {
  public final ViewPager2 pager;

  public StoryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setStoriesViewModel(StoryViewModel StoriesViewModel);

    protected StoryViewModel mStoriesViewModel;

    public StoryViewModel getStoriesViewModel() {
        return mStoriesViewModel;
    }
}
