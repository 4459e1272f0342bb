/*
 * Base for a list-item binding with a container, a divider and three labels. It also keeps a
 * checked flag and a click handler of the inbox Message type, which the subclass setters assign
 * and the getters here return.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenvoto.mobileengage.api.inbox.Message;

public abstract class ItemBindingBase extends BaseDataBinding {
  public final ConstraintLayout container;

  public final View divider;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  /**
   * Boxed, so it is null until setChecked runs, and getChecked returns it without unboxing.
   */
  protected Boolean checked;

  protected Message clickHandler;

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout button, ConstraintLayout container, View deleteIcon, View divider,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setClickHandler(Message clickHandler);

    public Boolean getChecked() {
        return checked;
    }

    public Message getClickHandler() {
        return clickHandler;
    }
}
