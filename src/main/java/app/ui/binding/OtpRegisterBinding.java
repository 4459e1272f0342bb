/*
 * Declares the view references and the view-model variable for a data-bound OTP registration
 * layout and leaves the binding logic to a concrete subclass. That subclass builds the views and
 * passes them to this constructor in its parameter order. It also implements setVm, which stores
 * the view model in mViewModel for getVm to return.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.login.NoMenuEditText;
import com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel;

public abstract class OtpRegisterBinding extends BaseDataBinding {

    // views
    @NonNull
    public final A101Button btnSubmit;
    @NonNull
    public final View vDivider;
    @NonNull
    public final NoMenuEditText etOtp;
    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final AppCompatTextView tvContinueHome;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvResend;
    // variables
    @Nullable
    protected OtpRegisterViewModel mViewModel;

    /**
     * The base receives bindingComponent, root and localFieldCount unchanged; each kept view is
     * assigned once to a final field, and tvContinueHome takes the argument passed as tvTitle.
     */
    public OtpRegisterBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull A101Button btnSubmit
            , @NonNull View vDivider
            , @NonNull NoMenuEditText etOtp
            , @NonNull LinearLayout llPasswordInfo
            , @NonNull NestedScrollView svContent
            , @NonNull AppCompatTextView tvPasswordInfo
            , @NonNull AppCompatTextView tvTitle
            , @NonNull AppCompatTextView tvSubtitle
            , @NonNull TextView tvInfo01
            , @NonNull AppCompatTextView tvResend
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.vDivider = vDivider;
        this.etOtp = etOtp;
        this.svContent = svContent;
        this.tvContinueHome = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvResend = tvResend;
    }

    public abstract void setVm(@Nullable OtpRegisterViewModel ViewModel);

    /**
     * Returns the value a subclass's setVm stored in mViewModel, or null before that.
     */
    public OtpRegisterViewModel getVm() {
        return mViewModel;
    }
}
