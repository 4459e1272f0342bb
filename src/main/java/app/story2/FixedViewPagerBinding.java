/*
 * Base binding type that exposes the layout's FixedViewPager as a final field; the constructor
 * hands the component, root and observed-field count to the shared base and keeps the pager
 * reference.
 */
package app.story2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyrizo.lds_story.story.customview.FixedViewPager;

public abstract class FixedViewPagerBinding extends app.ui.binding.BaseDataBinding {
  public final FixedViewPager viewPager;

  public FixedViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
