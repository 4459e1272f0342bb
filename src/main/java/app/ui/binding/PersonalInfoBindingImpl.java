/*
 * Connects the personal-info layout's views to fixed resources and to the three text-change
 * listeners of a PersonalInfoViewModel. The public constructor collects the views into a 19-slot
 * array. The private constructor passes those slots to the base class, clears their tags, sets the
 * one-time constant bit 2 and asks for a rebind. executeBindings takes the dirty bits under the
 * lock. It applies the constant texts, hints, lengths and input types once, and it re-attaches the
 * listeners whenever bit 1 or bit 2 is set. setViewModel sets only bit 1, so a new view model
 * replaces the listeners and nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel;

/**
 * Binding for the personal-info screen. Views that are listed in sViewsWithIds get no data
 * binding. The views with tags are bound in e() from constant resources, and some are bound from
 * the view model.
 */
public class PersonalInfoBindingImpl extends PersonalInfoBinding {

    /**
     * Maps a layout id to its slot in the bindings array. Slots 9 to 18 line up with the casts in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor then narrows it to the initial bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Only views that have an id and no binding tag get a slot through this map; slots 0 to 8
        // are filled from the layout's binding tags instead.
        sViewsWithIds.put(com.a101.plus.R.id.guideline, 9);
        sViewsWithIds.put(com.a101.plus.R.id.tv_phone, 10);
        sViewsWithIds.put(com.a101.plus.R.id.divider2, 11);
        sViewsWithIds.put(com.a101.plus.R.id.tv_date_title, 12);
        sViewsWithIds.put(com.a101.plus.R.id.tv_date, 13);
        sViewsWithIds.put(com.a101.plus.R.id.divider_3, 14);
        sViewsWithIds.put(com.a101.plus.R.id.tv_gender, 15);
        sViewsWithIds.put(com.a101.plus.R.id.radio_group, 16);
        sViewsWithIds.put(com.a101.plus.R.id.divider, 17);
        sViewsWithIds.put(com.a101.plus.R.id.tv_delete_account, 18);
    }

    /**
     * Used at inflation. The mapped array goes straight to the private constructor, which reads
     * each slot by a fixed index.
     */
    public PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the total number of view slots, 0 to 18. It must match the highest index read in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the NestedScrollView root, which the base class does not keep, so it is only cast
     * here to clear its tag.
     */
    private PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. This is why m()
        // always returns false.
        super(bindingComponent, root, 0
            , (A101Button) bindings[8]
            , (View) bindings[17]
            , (View) bindings[11]
            , (View) bindings[14]
            , (A101EditText) bindings[5]
            , (A101EditText) bindings[2]
            , (A101EditText) bindings[3]
            , (Guideline) bindings[9]
            , (RadioGroup) bindings[16]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatRadioButton) bindings[7]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Each tag is cleared so the layout's binding tags do not stay on these views.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        // Storing the binding on the root lets it be found again from the view.
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        // bit 1 marks the constant values as pending
        synchronized (this) {
            // Bit 2 is the one-time constant bit. Bit 1 is kept for the view model and is set
            // later by setViewModel.
            mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the constant
        // values are applied on a later pass.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags under the same lock means a setter that runs during a
        // pass sets its bit again and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once after the flags are taken, so the whole pass works with one view
        // model.
        PersonalInfoViewModel viewModel = this.mViewModel;
        // Bit 1 (value 1) and bit 2 (value 2) both require the listeners to be re-read.
        long viewModelFlags = 3L & dirtyFlags;
        kotlin.jvm.functions.Function1 viewModelOnFirstNameChanged;
        kotlin.jvm.functions.Function1 viewModelOnEmailChanged;
        kotlin.jvm.functions.Function1 viewModelOnLastNameChanged;
        // With a null view model the three listeners stay null, and bindEnable still receives that
        // null.
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelOnFirstNameChanged = viewModel.onFirstNameChanged;
            viewModelOnEmailChanged = viewModel.onEmailChanged;
            viewModelOnLastNameChanged = viewModel.onLastNameChanged;
        } else {
            viewModelOnLastNameChanged = null;
            viewModelOnFirstNameChanged = null;
            viewModelOnEmailChanged = null;
        }
        // Runs once after construction, because only the constructor sets bit 2.
        if ((dirtyFlags & 0x2L) != 0L) {
            ButtonBindingAdapters.bindButtonText(this.submitButton, com.a101.plus.R.string.personal_info_button, this.submitButton, true);
            // nameInput gets the email error text, hint, title and input type. emailInput and
            // phoneInput get the name and surname texts. The strings follow the view field names
            // as the base class declares them.
            A101EditText.bindEmpty(this.nameInput, this.nameInput.getResources().getString(com.a101.plus.R.string.register_complete_email_empty_error));
            this.nameInput.setHint(this.nameInput.getResources().getString(com.a101.plus.R.string.txt_email));
            this.nameInput.setTitle(this.nameInput.getResources().getString(com.a101.plus.R.string.txt_email));
            A101EditText.bindTextType(this.nameInput, A101EditText.InputType.EMAIL);
            // The boxed TRUE is passed only to nameInput; the two other inputs get no ime option
            // here.
            Boolean imeOption = Boolean.TRUE;
            if (this.nameInput != null) {
                this.nameInput.setTextImeOption(imeOption);
            }
            A101EditText.bindEmpty(this.emailInput, this.emailInput.getResources().getString(com.a101.plus.R.string.register_complete_name_error));
            // Unlike nameInput, each name-style input gets both an empty-value message and an
            // error message, and both use the same resource.
            A101EditText.bindError(this.emailInput, this.emailInput.getResources().getString(com.a101.plus.R.string.register_complete_name_error));
            this.emailInput.setHint(this.emailInput.getResources().getString(com.a101.plus.R.string.txt_name));
            // A minimum length of 2 and a maximum of 25 characters apply to both name-style
            // inputs.
            A101EditText.bindLength(this.emailInput, 2);
            if (this.emailInput != null) {
                this.emailInput.setInputLength(25);
            }
            this.emailInput.setTitle(this.emailInput.getResources().getString(com.a101.plus.R.string.txt_name));
            // The same ONLY_CHARACTERS value is reused for phoneInput below.
            A101EditText.InputType onlyCharacters = A101EditText.InputType.ONLY_CHARACTERS;
            A101EditText.bindTextType(this.emailInput, onlyCharacters);
            A101EditText.bindEmpty(this.phoneInput, this.phoneInput.getResources().getString(com.a101.plus.R.string.register_complete_name_error));
            A101EditText.bindError(this.phoneInput, this.phoneInput.getResources().getString(com.a101.plus.R.string.register_complete_name_error));
            this.phoneInput.setHint(this.phoneInput.getResources().getString(com.a101.plus.R.string.txt_surname));
            A101EditText.bindLength(this.phoneInput, 2);
            if (this.phoneInput != null) {
                this.phoneInput.setInputLength(25);
            }
            this.phoneInput.setTitle(this.phoneInput.getResources().getString(com.a101.plus.R.string.txt_surname));
            A101EditText.bindTextType(this.phoneInput, onlyCharacters);
            // A null background removes whatever drawable the radio buttons had from the layout or
            // the theme.
            this.maleRadio.setBackground(null);
            this.femaleRadio.setBackground(null);
            // errorText gets a fixed literal instead of a resource string, so this text does not
            // follow the device locale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, "Telefon Numaras\u0131");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, this.footerText.getResources().getString(com.a101.plus.R.string.personal_info_title));
        }
        // This also runs on the first pass, because bit 2 is inside the mask 3. Listeners are
        // therefore attached before setViewModel is ever called, and in that case they are null.
        if (viewModelFlags != 0L) {
            // The view model's email listener goes to nameInput, and the first-name listener goes
            // to emailInput. This matches the text setup above.
            A101EditText.bindTextChangedListener(this.nameInput, viewModelOnEmailChanged);
            A101EditText.bindTextChangedListener(this.emailInput, viewModelOnFirstNameChanged);
            A101EditText.bindTextChangedListener(this.phoneInput, viewModelOnLastNameChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the constant bit before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(PersonalInfoViewModel viewModel) {
        // The field is written outside the lock, which guards only the flags.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks only the view-model bit. The constant bindings are not redone.
            mDirtyFlags |= 1L;
        }
        // Registered property callbacks are told, under the id 89, that this property changed, and
        // then the rebind is requested.
        notifyPropertyChanged(89);
        requestRebind();
    }

    /**
     * Always false, because no observable local fields are registered, so a field change can never
     * mark a bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
