/*
 * Abstract binding for one onboarding page. It exposes the page root, a background image, seven
 * indicator images, an icon and three text views, and holds the page position and OnboardingState.
 * OnboardingPageBindingImpl reads position and state when it binds, and subclasses store them
 * through setPosition and setState. The onboarding container and the guideline are constructor
 * arguments only and are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import state.OnboardingState;

public abstract class OnboardingPageBinding extends BaseDataBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView backgroundImage;

  /**
   * The seven indicators are shown in page groups by OnboardingPageBindingImpl: 1 and 2 on page 0,
   * 3 to 5 on page 1, 6 and 7 on page 2.
   */
  public final ImageView indicator1;

  public final ImageView indicator2;

  public final ImageView indicator3;

  public final ImageView indicator4;

  public final ImageView indicator5;

  public final ImageView indicator6;

  public final ImageView indicator7;

  public final AppCompatImageView icon;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  public final AppCompatTextView caption;

  /**
   * Null until setPosition runs. The implementation unboxes null to 0, so an unset position is
   * treated as the first page.
   */
  protected Integer position;

  /**
   * Source of the icon resource, subtitle, title and caption (desc). Null clears all of them when
   * bound.
   */
  protected OnboardingState state;

  public OnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout onboarding, ConstraintLayout root,
      Guideline guideline, AppCompatImageView backgroundImage,
      ImageView indicator1, ImageView indicator2, ImageView indicator3,
      ImageView indicator4, ImageView indicator5, ImageView indicator6,
      ImageView indicator7, AppCompatImageView icon,
      AppCompatTextView subtitle, AppCompatTextView title,
      AppCompatTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicator7 = indicator7;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.caption = caption;
  }

  public abstract void setPosition(Integer position);

  public abstract void setState(OnboardingState state);

    public Integer getPosition() {
        return position;
    }

    public OnboardingState getState() {
        return state;
    }
}
