/*
 * Maps a single slot, the root ConstraintLayout, clears its tag and registers the binding on the
 * root. Bit 2 marks the pending first pass; executeBindings clears it under the lock, and since
 * nothing sets a bit again, hasPendingBindings stays false afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel;

/**
 * Binding for the delete account layout; nothing is bound, so executeBindings only clears the
 * first-pass flag.
 */
public class ActivityDeleteAccountBindingImpl extends AbstractDeleteAccountBinding {

    public long dirtyFlags = -1L;

    public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Schedules that first pass rather than running it in the constructor.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable DeleteAccountViewModel deleteAccountViewModel) {
    }
}
