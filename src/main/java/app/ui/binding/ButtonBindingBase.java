/*
 * Holds the three views of a button layout that callers use, passed in by a concrete binding. The
 * icon image and rounded layout arguments are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ButtonBindingBase extends BaseDataBinding {
  public final A101Button btnOkey;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvTitle;

  public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button buttonTitle, AppCompatImageView ivButtonIcon,
      RoundableLayout roundableLayout5, AppCompatTextView tvButtonIcon,
      AppCompatTextView tvButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take differently named arguments: btnOkey comes from buttonTitle, tvMessage from
    // tvButtonIcon and tvTitle from tvButtonTitle.
    this.btnOkey = buttonTitle;
    this.tvMessage = tvButtonIcon;
    this.tvTitle = tvButtonTitle;
  }
}
