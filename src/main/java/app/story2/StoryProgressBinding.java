/*
 * Holds the single StoryProgressCustomView of the story progress layout, passed in already
 * resolved by the concrete binding; there are no bound variables, so nothing is driven by data.
 */
package app.story2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.lds_story.ui.components.storycontent.StoryProgressCustomView;

public abstract class StoryProgressBinding extends app.ui.binding.BaseDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final StoryProgressCustomView storyProgressView;

  public StoryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoryProgressCustomView storyProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyProgressView = storyProgressView;
  }
}
