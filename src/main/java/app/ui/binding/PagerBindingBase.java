/*
 * Base binding that keeps two views of its layout, a speaker image and a ViewPager2, for
 * subclasses and callers to reach directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBindingBase extends BaseDataBinding {
  public final ImageView ivSpeaker;

  public final ViewPager2 reelsPager;

  public PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeaker = icon;
    this.reelsPager = pager;
  }
}
