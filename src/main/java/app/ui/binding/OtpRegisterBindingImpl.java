/*
 * Binds the OTP registration screen to its view model. setVm stores the model, sets bit 0x2 and
 * requests a rebind. executeBindings registers the model's loading field in observable slot 0 and
 * reads it, treating null as false, to pick the divider colour; on the first pass it also sets the
 * button text, hint, text size and two texts. A later change to the loading field reaches
 * onFieldChange, which sets bit 0x1, so the next pass redoes only the divider work.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.login.NoMenuEditText;
import com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel;

/**
 * Binds the OTP register screen. Static strings are set once, and the divider color follows
 * viewModel.loading.
 */
public class OtpRegisterBindingImpl extends OtpRegisterBinding {

    /**
     * Maps views that have ids but no bindings to their slots 6..9 in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.tv_90, 8);
        sViewsWithIds.put(R.id.tv_continue_home, 9);
    }

    /**
     * Bit flags: 0x1 loading field, 0x2 view model, 0x4 one-time static setup.
     */
    public long dirtyFlags = -1L;

    public OtpRegisterBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 10 is the total slot count: 0..5 bound views plus 6..9 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private OtpRegisterBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, used by updateRegistration(0, ...) for
        // loading.
        super(bindingComponent, view, 1
                , (A101Button) bindings[5]
                , (View) bindings[3]
                , (NoMenuEditText) bindings[2]
                , (LinearLayout) bindings[7]
                , (NestedScrollView) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[1]
        );
        // Tags are cleared on the six views mapped from layout tags, slots 0 to 5; the table views
        // at 6 to 9 are left untouched.
        this.btnSubmit.setTag(null);
        this.vDivider.setTag(null);
        this.etOtp.setTag(null);
        this.svContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvResend.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 alone passes the 0x7 mask, so the first pass also registers the loading field
            // and colours the divider. With no view model the loading value reads as false, and
            // the divider turns turquoise.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setVm runs during it.
        OtpRegisterViewModel viewModel = mViewModel;
        // Any of the three bits forces the loading read and the colour choice, so a new model, a
        // loading change or the first pass all refresh the divider.
        long viewModelDirty = dirtyFlags & 0x7L;
        int dividerColor;

        if (viewModelDirty != 0L) {
            ObservableField<Boolean> loading;
            if (viewModel != null) {
                loading = viewModel.loading;
            } else {
                loading = null;
            }
            // Registers the current loading field, or null, so that later changes to it call
            // onFieldChange with id 0. Swapping the view model moves the listener over.
            updateRegistration(0, loading);
            // A missing view model, field or value is read as not loading.
            boolean loadingBoolean0 = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
            if (loadingBoolean0) {
                // These bits are set but not read later.
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            View divider;
            int colorRes;
            if (loadingBoolean0) {
                divider = vDivider;
                // The divider uses line_color while loading and turquoise otherwise.
                colorRes = R.color.line_color;
            } else {
                divider = vDivider;
                colorRes = R.color.turquoise;
            }
            dividerColor = ViewDataBinding.getColorFromResource(divider, colorRes);
        } else {
            // This 0 is never applied, since the background is set only under the same 0x7 mask.
            dividerColor = 0;
        }
        // Text, hint and size are fixed resources, so they are applied only on the first pass.
        if ((dirtyFlags & 0x4L) != 0L) {
            A101Button button = this.btnSubmit;
            ButtonBindingAdapters.bindButtonText(button, R.string.otp_register_button, button, false);
            EditText hintText = this.etOtp;
            hintText.setHint(hintText.getResources().getString(R.string.otp_register_hint));
            NoMenuEditText otpText = this.etOtp;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            otpText.setTextSize(0, otpText.getResources().getDimension(R.dimen.fontSize20));
            TextView subtitle = this.tvSubtitle;
            TextBindingAdapter.setText(subtitle, subtitle.getResources().getString(R.string.otp_register_desc));
            TextView title = this.tvResend;
            TextBindingAdapter.setText(title, title.getResources().getString(R.string.otp_register_title));
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // A new ColorDrawable is built on every change of the view model or loading field.
            this.vDivider.setBackground(new ColorDrawable(dividerColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after setVm or a
            // loading change sets a bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the loading field registered in executeBindings.
            case 0 :
                // The cast relies on slot 0 holding only the loading field, because
                // executeBindings registers nothing else there.
                return onChangeViewModelLoading((ObservableField<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ModelLoading, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls inside the 0x7 mask but not the 0x4 check, so only the divider
                    // colour is recomputed and the fixed texts are left alone.
                    dirtyFlags |= 0x1L;
            }
            // Returning true asks the framework to rebind. Changes to other fields return false
            // and are ignored.
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable final OtpRegisterViewModel ViewModel) {
        // Stored before the flag is set under the lock, so the pass that takes bit 0x2 reads this
        // model and moves the loading registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

}
