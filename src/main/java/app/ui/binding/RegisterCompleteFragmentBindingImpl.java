/*
 * Binds the registration-completion form: name, surname and email inputs, three checkboxes, two
 * gender radio buttons, a continue button and a title. On the first pass (bit 2) it sets the fixed
 * button and title text, the input hints, titles, errors, lengths and types, and attaches three
 * checked-change listeners. On that pass, and after every setViewModel (bit 1), it passes the view
 * model's three text-change callbacks to the inputs. Checkbox changes come back through
 * _internalCallbackOnCheckedChanged with a source id and are written into the view model's flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText;
import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel;
import com.cyrizo.a101.generated.callback.OnCheckedChangeListener;

import java.util.Objects;

public class RegisterCompleteFragmentBindingImpl extends RegisterCompleteBinding implements OnCheckedChangeListener.Listener {

    public static final SparseIntArray viewIdMap;

    static {
        // Slots 11 to 26 are found by id. Slots 1 to 10 (title, inputs, radios, checkboxes,
        // button) are not listed but are still read by the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.a101.plus.R.id.guideline, 11);
        viewIdMap.put(com.a101.plus.R.id.tv_date_title, 12);
        viewIdMap.put(com.a101.plus.R.id.tv_date, 13);
        viewIdMap.put(com.a101.plus.R.id.divider_3, 14);
        viewIdMap.put(com.a101.plus.R.id.tv_gender, 15);
        viewIdMap.put(com.a101.plus.R.id.radio_group, 16);
        viewIdMap.put(com.a101.plus.R.id.divider_1, 17);
        viewIdMap.put(com.a101.plus.R.id.cl_permissions, 18);
        viewIdMap.put(com.a101.plus.R.id.tv_permissions, 19);
        viewIdMap.put(com.a101.plus.R.id.divider_2, 20);
        viewIdMap.put(com.a101.plus.R.id.cl_links, 21);
        viewIdMap.put(com.a101.plus.R.id.tv_link_text, 22);
        viewIdMap.put(com.a101.plus.R.id.tv_links, 23);
        viewIdMap.put(com.a101.plus.R.id.divider_4, 24);
        viewIdMap.put(com.a101.plus.R.id.ll_btn_container, 25);
        viewIdMap.put(com.a101.plus.R.id.surveyFragmentContainer, 26);
    }

    /**
     * The three listeners carry source ids 2, 3 and 1. Their field order does not follow the ids.
     */
    public final CompoundButton.OnCheckedChangeListener callbackListener2;
    public final CompoundButton.OnCheckedChangeListener callbackListener3;
    public final CompoundButton.OnCheckedChangeListener callbackListener1;
    /**
     * Pending-rebind bits, read and cleared together under the instance lock.
     */
    public long dirtyFlags;

    public RegisterCompleteFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 27 slots, indexes 0 to 26.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, null, viewIdMap));
    }

    private RegisterCompleteFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (A101Button) views[10], (AppCompatCheckBox) views[8], (AppCompatCheckBox) views[7], (AppCompatCheckBox) views[9], (ConstraintLayout) views[21], (ConstraintLayout) views[18], (View) views[17], (View) views[20], (View) views[14], (View) views[24], (A101EditText) views[4], (A101EditText) views[2], (A101EditText) views[3], (Guideline) views[11], (LinearLayout) views[25], (RadioGroup) views[16], (AppCompatRadioButton) views[5], (AppCompatRadioButton) views[6], (FrameLayout) views[26], (AppCompatTextView) views[13], (AppCompatTextView) views[12], (AppCompatTextView) views[15], (AppCompatTextView) views[22], (AppCompatTextView) views[23], (AppCompatTextView) views[19], (AppCompatTextView) views[1]);
        this.dirtyFlags = -1;
        this.continueButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.cbTomPermission.setTag(null);
        this.smsCheckBox.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.surnameInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener keeps this binding and its id, and the id is handed back to the callback
        // to pick the branch.
        this.callbackListener2 = new OnCheckedChangeListener(this, 2);
        this.callbackListener3 = new OnCheckedChangeListener(this, 3);
        this.callbackListener1 = new OnCheckedChangeListener(this, 1);
        synchronized (this) {
            // Bit 2 triggers the one-time setup. Because mask 3 includes it, the first pass also
            // binds the text-change callbacks.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // The source id is the one given to the matching listener in the constructor.
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton checkBox, boolean checked) {
        // Id 1 (cbTomPermission) sets flagOne, flagTwo and flagThree. Id 2 (termsCheckBox) sets
        // flagFour and may post navigationEvent. Id 3 (smsCheckBox) sets flagFive. Any other id is
        // ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    RegisterCompleteViewModel registerViewModel = this.viewModel;
                    // With no view model set, the check change is not written anywhere.
                    if ((registerViewModel != null ? 1 : 0) != 0) {
                        Boolean isChecked = checked;
                        Objects.requireNonNull(registerViewModel);
                        // Comparing with Boolean.TRUE turns the boxed value back into true or
                        // false. Unchecking therefore sets flagFive to false.
                        registerViewModel.flagFive = kotlin.jvm.internal.Intrinsics.areEqual(isChecked, Boolean.TRUE);
                    }
                }
            } else {
                RegisterCompleteViewModel registerViewModel = this.viewModel;
                if ((registerViewModel != null ? 1 : 0) != 0) {
                    Boolean isChecked = checked;
                    Objects.requireNonNull(registerViewModel);
                    boolean accepted = kotlin.jvm.internal.Intrinsics.areEqual(isChecked, Boolean.TRUE);
                    registerViewModel.flagFour = accepted;
                    // Only a checked state posts FALSE to navigationEvent; unchecking clears
                    // flagFour without posting.
                    if (accepted) {
                        registerViewModel.navigationEvent.postValue(Boolean.FALSE);
                    }
                }
            }
        } else {
            RegisterCompleteViewModel completeViewModel = this.viewModel;
            if ((completeViewModel != null ? 1 : 0) != 0) {
                // One box drives three flags. Checking it sets all three true, and unchecking sets
                // all three false.
                boolean allChecked = kotlin.jvm.internal.Intrinsics.areEqual(checked, Boolean.TRUE);
                completeViewModel.flagTwo = allChecked;
                completeViewModel.flagThree = allChecked;
                completeViewModel.flagOne = allChecked;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        kotlin.jvm.functions.Function1 firstInputListener;
        kotlin.jvm.functions.Function1 thirdInputListener;
        kotlin.jvm.functions.Function1 secondInputListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the snapshot and may still be null.
        RegisterCompleteViewModel registerViewModel = this.viewModel;
        // Flag 1: view model changed, flag 2: first binding pass.
        long viewModelFlags = flags & 3;
        // Without bit 1 or 2, or without a view model, all three callbacks stay null. A pass with
        // a dirty bit but a null model therefore binds null callbacks.
        if (viewModelFlags == 0 || registerViewModel == null) {
            firstInputListener = null;
            thirdInputListener = null;
            secondInputListener = null;
        } else {
            firstInputListener = registerViewModel.onFirstInputChanged;
            thirdInputListener = registerViewModel.onThirdInputChanged;
            secondInputListener = registerViewModel.onSecondInputChanged;
        }
        // Bit 2 is set only by the constructor, so this block runs once.
        if ((flags & 2) != 0) {
            ButtonBindingAdapters.bindButtonText(this.continueButton, R.string.register_complete_button, this.continueButton, true);
            this.termsCheckBox.setBackground(null);
            // termsCheckBox gets id 2, cbTomPermission id 1 and smsCheckBox id 3. These ids select
            // the branch in the callback.
            this.termsCheckBox.setOnCheckedChangeListener(this.callbackListener2);
            this.cbTomPermission.setBackground(null);
            this.cbTomPermission.setOnCheckedChangeListener(this.callbackListener1);
            this.smsCheckBox.setBackground(null);
            this.smsCheckBox.setOnCheckedChangeListener(this.callbackListener3);
            A101EditText.bindEmpty(this.emailInput, this.emailInput.getResources().getString(R.string.register_complete_email_empty_error));
            this.emailInput.setHint(this.emailInput.getResources().getString(R.string.txt_email));
            if (this.emailInput != null) {
                this.emailInput.setTextImeOption(Boolean.TRUE);
            }
            this.emailInput.setTitle(this.emailInput.getResources().getString(R.string.txt_email));
            A101EditText.InputType emailInputType = A101EditText.InputType.EMAIL;
            A101EditText.bindTextType(this.emailInput, emailInputType);
            A101EditText.bindEmpty(this.nameInput, this.nameInput.getResources().getString(R.string.register_complete_name_error));
            A101EditText.bindError(this.nameInput, this.nameInput.getResources().getString(R.string.register_complete_name_error));
            this.nameInput.setHint(this.nameInput.getResources().getString(R.string.txt_name));
            // Name and surname share the same limits: bindLength 2, setInputLength 25 and the
            // ONLY_CHARACTERS type.
            A101EditText.bindLength(this.nameInput, 2);
            this.nameInput.setTitle(this.nameInput.getResources().getString(R.string.txt_name));
            A101EditText.InputType textType = A101EditText.InputType.ONLY_CHARACTERS;
            A101EditText.bindTextType(this.nameInput, textType);
            if (this.nameInput != null) {
                this.nameInput.setInputLength(25);
            }
            // The surnameInput field is set up with the surname hint and title and the name error
            // text.
            A101EditText.bindEmpty(this.surnameInput, this.surnameInput.getResources().getString(R.string.register_complete_name_error));
            A101EditText.bindError(this.surnameInput, this.surnameInput.getResources().getString(R.string.register_complete_name_error));
            this.surnameInput.setHint(this.surnameInput.getResources().getString(R.string.txt_surname));
            A101EditText.bindLength(this.surnameInput, 2);
            this.surnameInput.setTitle(this.surnameInput.getResources().getString(R.string.txt_surname));
            A101EditText.bindTextType(this.surnameInput, textType);
            if (this.surnameInput != null) {
                this.surnameInput.setInputLength(25);
            }
            this.maleRadio.setBackground(null);
            this.femaleRadio.setBackground(null);
            TextBindingAdapter.setText(this.title, this.title.getResources().getString(R.string.register_complete_title));
        }
        // Runs on the first pass and after each setViewModel.
        if (viewModelFlags != 0) {
            // The email input uses the view model's third listener, the name input its first, and
            // surnameInput its second.
            A101EditText.bindTextChangedListener(this.emailInput, thirdInputListener);
            A101EditText.bindTextChangedListener(this.nameInput, firstInputListener);
            A101EditText.bindTextChangedListener(this.surnameInput, secondInputListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(RegisterCompleteViewModel registerViewModel) {
        // Only bit 1 is set, so a later view model rebinds just the three text callbacks. The
        // checkbox listeners read this.viewModel when they fire, so they follow the new model
        // without a rebind.
        this.viewModel = registerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never reported.
        return false;
    }
}
