/*
 * Concrete binding for the delete-account screen. It connects a DeleteAccountViewModel to a
 * continue button and an options RecyclerView. Setting the view model, a change in its observable
 * accountOptions field, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits in one step and rebinds only the parts they
 * cover. The button text is bound only on a full invalidation, while the option list is rebound
 * whenever any of the three bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel;

import app.profile.deleteaccount.DeleteAccountOptionsAdapter;
import ui.support.ListUtils;

import java.util.List;

public class DeleteAccountBindingImpl extends DeleteAccountFragmentBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // mapBindings puts the title view in slot 3 through this map. The other slots are 0 for
        // the root ConstraintLayout, 1 for the RecyclerView and 2 for the button.
        VIEW_IDS.put(R.id.tv_title, 3);
    }

    public DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are allocated, one for each view the private constructor casts from the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings registers on
        // viewModel.accountOptions.
        super(bindingComponent, root, 1
                , (A101Button) bindings[2]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.btnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contractList.setTag(null);
        // Clears the tags on the bound views once they are mapped. It then stores this binding on
        // the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x4 bit, which still falls inside the 0x7 mask, so the next pass
            // rebinds both the button text and the list.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 89 is the only id routed to setViewModel. Any other id returns false so the
        // caller knows the variable was not accepted.
        if (89 == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeleteAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The 0x2 bit alone rebinds the list but not the button text, which depends only on
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the accountOptions ObservableField registered in
                // executeBindings. Other ids are ignored.
                return onChangeViewModelAccountOptions((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAccountOptions(ObservableField ViewModelAccountOptions, int fieldId) {
        // A fieldId of 0 means the whole ObservableField changed. Marking 0x1 and returning true
        // tells the framework the change needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAccountViewModel viewModel = this.viewModel;
        List viewModelAccountOptionsGet = null;
        ObservableField viewModelAccountOptions = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.accountOptions
                viewModelAccountOptions = viewModel.accountOptions;
            }
            // Registering even when viewModel is null moves the listener in slot 0 to the current
            // ObservableField or drops it. An old view model's list then stops triggering rebinds.
            updateRegistration(0, viewModelAccountOptions);


            if (viewModelAccountOptions != null) {
                // read viewModel.accountOptions.get()
                viewModelAccountOptionsGet = (List) viewModelAccountOptions.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on the 0x4 bit, so it binds once after construction or after
            // invalidateAll. It does not run when the view model or its options change.
            ButtonBindingAdapters.bindButtonText(this.btnNext, R.string.delete_account_button_continue, this.btnNext, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerView contractList = this.contractList;
            // the options are read again from the view model for the check
            ObservableField currentAccountOptions;
            List currentAccountOptionsGet;
            if (viewModel != null && (currentAccountOptions = viewModel.accountOptions) != null) {
                currentAccountOptionsGet = (List) currentAccountOptions.get();
            } else {
                currentAccountOptionsGet = null;
            }
            // A null or empty list leaves any adapter already on the RecyclerView in place. For
            // example, options going from three items to none keeps the three-item adapter.
            if (ListUtils.isNotNullOrEmpty(currentAccountOptionsGet)) {
                // A new adapter is built on every qualifying pass from the list read in the first
                // block, and it receives the view model as well. Disabling the item animator means
                // replacing it does not animate.
                DeleteAccountOptionsAdapter adapter = new DeleteAccountOptionsAdapter(viewModelAccountOptionsGet, viewModel);
                contractList.setAdapter(adapter);
                contractList.setItemAnimator(null);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then overwrites it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountOptions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
