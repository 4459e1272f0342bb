/*
 * Abstract binding for one shopping history entry. It holds the row's container and text views
 * plus three variables that a subclass sets: a selected flag, the item and its index.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ShoppingHistoryBinding extends BaseDataBinding {

  public final RoundableLayout rootLayout;

  public final AppCompatTextView tvStoreName;

  public final AppCompatTextView dateText;

  public final AppCompatTextView tvAmount;

  public final AppCompatTextView tvLabel;

  protected Boolean selected;

  protected ShoppingHistoryItem item;

  protected Integer index;

  public ShoppingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView icon, RoundableLayout payloadLayout,
      AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView amountText,
      AppCompatTextView statusText) {
    // rootLayout takes payloadLayout, tvStoreName takes titleText, tvAmount takes amountText and
    // tvLabel takes statusText. Position in the call decides which view each field gets.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = payloadLayout;
    this.tvStoreName = titleText;
    this.dateText = dateText;
    this.tvAmount = amountText;
    this.tvLabel = statusText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(ShoppingHistoryItem item);

  public abstract void setIndex(Integer index);

    /**
     * Returns a boxed Boolean, so the result is null, not false, before selected is assigned.
     */
    public Boolean isSelected() {
        return selected;
    }

    public ShoppingHistoryItem getItem() {
        return item;
    }

    public Integer getIndex() {
        return index;
    }
}
