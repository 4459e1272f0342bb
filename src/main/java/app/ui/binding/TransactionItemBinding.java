/*
 * Abstract binding for one transaction list row. It exposes five text labels and holds the
 * TransactionItem that an implementing subclass stores through setItem. The RoundableLayout root
 * passed to the constructor is not kept in a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionItem;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class TransactionItemBinding extends BaseDataBinding {
  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  /**
   * Null until setItem runs. getItem returns the last stored item.
   */
  protected TransactionItem item;

  public TransactionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundableLayout root, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public abstract void setItem(TransactionItem item);

    public TransactionItem getItem() {
        return item;
    }
}
