/*
 * Declares a binding base for the delete-account screen. Subclasses implement setViewModel, and
 * getViewModel returns the protected mViewModel field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel;

public abstract class AbstractDeleteAccountBinding extends BaseDataBinding {
  public AbstractDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getViewModel reads only mViewModel, so an implementation that never assigns that field leaves
   * the getter returning null.
   */
  public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

    protected DeleteAccountViewModel mViewModel;

    public DeleteAccountViewModel getViewModel() {
        return mViewModel;
    }
}
