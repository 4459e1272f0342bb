/*
 * Holds the views of a row with two image views and three text views, plus a Message that concrete
 * subclasses set through setData and that getData returns. The constructor passes the binding
 * component, root and local field count to BaseDataBinding and stores the five views it is handed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zenvoto.mobileengage.api.inbox.Message;

/**
 * Base binding for an account info row of two icons and three labels bound to a Message.
 */
public abstract class AccountInfoBinding extends BaseDataBinding {
  /**
   * Starts null; getData returns whatever a subclass's setData has put here.
   */
  protected Message data;

  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon1, AppCompatImageView icon2, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatTextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  /**
   * Abstract, so each concrete binding decides how the Message reaches the views and this field.
   */
  public abstract void setData(Message data);

    public Message getData() {
        return data;
    }
}
