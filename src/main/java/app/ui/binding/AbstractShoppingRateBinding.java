/*
 * Binding base for a rating card with an icon, two layouts and a text view. It carries three
 * bindable inputs: a SearchItem, a visibility flag and an integer rate. Subclasses implement the
 * setters, and the getters return the protected fields directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import app.search.SearchItem;

public abstract class AbstractShoppingRateBinding extends BaseDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RoundableLayout contentLayout;

  @NonNull
  public final RoundableLayout cardLayout;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  protected SearchItem mViewModel;

  /**
   * Boxed, so it stays null until setVisible is implemented and called; the same applies to mRate.
   */
  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected Integer mRate;

  /**
   * rateShoppingLayout is stored as contentLayout, rateGeneralLayout as cardLayout and adviceText
   * as textView. The argument order decides which view lands in which field.
   */
  public AbstractShoppingRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RoundableLayout rateShoppingLayout,
      RoundableLayout rateGeneralLayout, AppCompatTextView adviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = icon;
    this.contentLayout = rateShoppingLayout;
    this.cardLayout = rateGeneralLayout;
    this.textView = adviceText;
  }

  public abstract void setViewModel(@Nullable SearchItem viewModel);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setRate(@Nullable Integer rate);

    public SearchItem getViewModel() {
        return mViewModel;
    }

    public Boolean getVisible() {
        return mVisible;
    }

    public Integer getRate() {
        return mRate;
    }
}
