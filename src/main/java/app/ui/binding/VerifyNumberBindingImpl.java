/*
 * Connects the OTP screen's layout to its binding fields and sets its two fixed texts. The public
 * constructor collects the seven views into slots. The private one casts them into the superclass
 * fields, clears the lookup tags and schedules one pass, and executeBindings then applies the
 * texts. mDirtyFlags is the only shared state, and it is always read and written under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.login.NoMenuPinView;
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel;

/**
 * Binding for the OTP verification screen. Only the button text and the title are bound, and both
 * come from constant resources.
 */
public class VerifyNumberBindingImpl extends VerifyNumberBinding {

    /**
     * Maps a view id to its slot index; the static block fills it once, before any instance
     * exists.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor then narrows it to the initial bit 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.otpView, 3);
        sViewsWithIds.put(R.id.tv_time_desc, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_re_send, 6);
    }

    public VerifyNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots, numbered 0 to 6. Slots 3 to 6 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VerifyNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (A101Button) bindings[2]
            , (NestedScrollView) bindings[0]
            , (NoMenuPinView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Slots 0 to 2 are found through their binding tags rather than by id; once the slots are
        // filled those tags are cleared.
        this.nextButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.resendText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 2 is used. It makes e() apply the constant texts once.
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it now, so the texts appear on the next
        // frame or on an explicit executePendingBindings call.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a bit set while the views are
        // being updated waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // The last argument is false here and true for the personal-info submit button.
            ButtonBindingAdapters.bindButtonText(this.nextButton, R.string.otp_verify_number_button, this.nextButton, false);
            // The title string goes into the view held as resendText (slot 1).
            TextView title = this.resendText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, title.getResources().getString(R.string.otp_verify_number_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags; after
            // that nothing sets a bit again.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(VerifyNumberViewModel viewModel) {}
}
