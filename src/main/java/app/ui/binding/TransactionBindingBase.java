/*
 * Base for a single transaction row. It keeps the rounded container, the title and value texts,
 * and the Transactions item that a subclass stores through setTransaction and getTransaction
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.plus.model.Transactions;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class TransactionBindingBase extends BaseDataBinding {
  public final RoundableLayout layout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  /**
   * Null until a subclass assigns it, so getTransaction can return null.
   */
  protected Transactions mTransaction;

  public TransactionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundableLayout containerPlusSavingsViewCategoryItem,
      AppCompatTextView tvTransactionTitle, AppCompatTextView tvTransactionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = containerPlusSavingsViewCategoryItem;
    this.titleText = tvTransactionTitle;
    this.valueText = tvTransactionValue;
  }

  public abstract void setTransaction(Transactions transaction);

    public Transactions getTransaction() {
        return mTransaction;
    }
}
