/*
 * Shows a contract: the title goes to a text view and the body to a web view, both read from
 * ObservableField members of the view model. executeBindings registers each observable in its own
 * slot. A later change to either one comes back through onFieldChange, sets that slot's bit and
 * requests a rebind of only that view. setViewModel marks both sides dirty through bit 0x4.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel;

/**
 * Dirty bits: 0x1 body changed, 0x2 title changed, 0x4 view model replaced, 0x8 first full bind.
 */
public class ContractBindingImpl extends ContractBinding {

  // dirty flag
  public long mDirtyFlags = -1;

  /**
   * A null id table means every bound view is found by its layout tag.
   */
  public ContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views come back from the layout scan, with index 0 as the root container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: slot 0 for the body and slot 1 for the title.
    super(bindingComponent, root, 2, (AppCompatTextView) bindings[1], (WebView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the layout tags that mapBindings matched on the text view and the web view.
    this.contractText.setTag(null);
    this.contractWebView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Sets only the initial-bind bit so the first pass runs both branches, since 0x8 is inside
      // both 0xd and 0xe.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including the 0x8 that stays pending until the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field id matches the slot passed to updateRegistration, 0 for body and 1 for title.
    switch (localFieldId) {
      case 0 ://viewModel.contractBody
      {
        // The return value tells whether the change was taken; true makes ViewDataBinding schedule
        // a rebind.
        return onChangeViewModelContractBody((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      }
      case 1 ://viewModel.contractTitle
      {
        return onChangeViewModelContractTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      }
    }
    // Slots other than 0 and 1 report no change.
    return false;
  }
  private boolean onChangeViewModelContractBody(androidx.databinding.ObservableField<java.lang.String> viewModelContractBody, int fieldId) {
    // Only field id 0, a change of the whole observable value, marks the binding dirty; other ids
    // are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContractTitle(androidx.databinding.ObservableField<java.lang.String> viewModelContractTitle, int fieldId) {
    // Follows the body handler's rule but sets bit 0x2, so only the title is read again.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ShowContractViewModel viewModel) {
    // Bit 0x4 falls in both masks, so the next pass registers both observables of the new view
    // model in place of the old ones.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock so a change arriving mid-bind schedules another
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start as null, so a branch that does not run, or a null view model, leaves null for
    // the setters below.
    java.lang.String viewModelContractTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelContractBody = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelContractTitle = null;
    java.lang.String viewModelContractBodyGet = null;
    ShowContractViewModel viewModel = this.viewModel;

    // 0xf is the union of all four bits, so any set bit enters the read section.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd covers body change, view model swap and initial bind; 0xe is the same set with title
        // in place of body.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contractBody
                    viewModelContractBody = viewModel.contractBody;
                }
                // Runs even with a null observable so an old registration is dropped when the view
                // model becomes null.
                updateRegistration(0, viewModelContractBody);


                if (viewModelContractBody != null) {
                    // read viewModel.contractBody.get()
                    viewModelContractBodyGet = viewModelContractBody.get();
                }
        }
        // Example: a title change alone gives flags 0x2. 0x2 & 0xd is 0, so the body is neither
        // read nor reloaded, while 0x2 & 0xe is 0x2, so the title is read and written.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contractTitle
                    viewModelContractTitle = viewModel.contractTitle;
                }
                updateRegistration(1, viewModelContractTitle);


                if (viewModelContractTitle != null) {
                    // read viewModel.contractTitle.get()
                    viewModelContractTitleGet = viewModelContractTitle.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // A null view model or a null observable still reaches setText, with a null title.
        adapters.TextBindingAdapter.setText(this.contractText, viewModelContractTitleGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null view model passes a null body here rather than skipping the call.
        app.dialog.WebViewSetupKt.configureWebView(this.contractWebView, viewModelContractBodyGet);
    }
  }
}
