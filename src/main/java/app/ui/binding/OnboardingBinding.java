/*
 * Holds the views of a paged screen: a ViewPager2 for the pages, a LinearLayout for indicators and
 * a text label. Subclasses supply them through the constructor, which stores them in final public
 * fields after passing the base arguments up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBinding extends BaseDataBinding {

  @NonNull
  public final LinearLayout llIndicatorContainer;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final ViewPager2 pager;

  public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIndicatorContainer, AppCompatTextView tvNext, ViewPager2 vpOnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicatorContainer = llIndicatorContainer;
    this.nextText = tvNext;
    this.pager = vpOnBoarding;
  }
}
