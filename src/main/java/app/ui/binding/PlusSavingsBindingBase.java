/*
 * Holds the views of a savings-by-category layout and the view model tied to it. A concrete
 * binding passes in all nine views, which are kept under new field names, and implements
 * setViewModel. getViewModel returns whatever mViewModel holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

public abstract class PlusSavingsBindingBase extends BaseDataBinding {
  public final LinearLayout layout;

  public final A101ProfilePlusSavingsComponent savingsComponent;

  public final View divider;

  public final A101ProfilePlusPieChartComponent pieChartComponent;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvGoCampaigns;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  /**
   * Null until a subclass assigns it.
   */
  protected PlusViewModel mViewModel;

  public PlusSavingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerPlusSavingsViewCategory,
      A101ProfilePlusSavingsComponent cvCategorySavings, View divider,
      A101ProfilePlusPieChartComponent pieChartComponent, RecyclerView rcyCategories,
      AppCompatTextView tvCategories, AppCompatTextView tvCategoriesTitle,
      AppCompatTextView tvCurrency, AppCompatTextView tvCurrencyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments map to fields as follows: containerPlusSavingsViewCategory to layout,
    // cvCategorySavings to savingsComponent, rcyCategories to recyclerView, tvCategories to
    // tvGoCampaigns, tvCategoriesTitle to secondText, tvCurrency to thirdText and tvCurrencyTitle
    // to fourthText.
    this.layout = containerPlusSavingsViewCategory;
    this.savingsComponent = cvCategorySavings;
    this.divider = divider;
    this.pieChartComponent = pieChartComponent;
    this.recyclerView = rcyCategories;
    this.tvGoCampaigns = tvCategories;
    this.secondText = tvCategoriesTitle;
    this.thirdText = tvCurrency;
    this.fourthText = tvCurrencyTitle;
  }

  public abstract void setViewModel(PlusViewModel viewModel);

    public PlusViewModel getViewModel() {
        return mViewModel;
    }
}
