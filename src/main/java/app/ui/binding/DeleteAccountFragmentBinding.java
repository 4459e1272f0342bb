/*
 * Abstract binding for the delete-account screen. It exposes the delete button, stored as btnNext,
 * and the contract list, and holds the view model that an implementing subclass stores through
 * setViewModel. The title text view is accepted by the constructor but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel;

public abstract class DeleteAccountFragmentBinding extends BaseDataBinding {
  public final A101Button btnNext;

  public final RecyclerView contractList;

  /**
   * Null until a subclass sets it in setViewModel. getViewModel returns whatever was last stored.
   */
  protected DeleteAccountViewModel viewModel;

  public DeleteAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, A101Button deleteButton, RecyclerView contractList,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = deleteButton;
    this.contractList = contractList;
  }

  public abstract void setViewModel(DeleteAccountViewModel viewModel);

    public DeleteAccountViewModel getViewModel() {
        return viewModel;
    }
}
