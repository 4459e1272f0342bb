/*
 * Abstract base binding for a form screen. It keeps the continue button, three check boxes, the
 * name, surname and email inputs, the gender radio group and its two buttons, a fragment container
 * and several text views as public fields. Subclasses pass every mapped view to the constructor
 * and implement setViewModel, and getViewModel reads the protected viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText;
import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel;

public abstract class RegisterCompleteBinding extends BaseDataBinding {
    public final A101Button continueButton;
    public final AppCompatCheckBox termsCheckBox;
    public final AppCompatCheckBox cbTomPermission;
    public final AppCompatCheckBox smsCheckBox;
    public final ConstraintLayout clPermissions;
    public final A101EditText nameInput;
    public final A101EditText emailInput;
    public final A101EditText surnameInput;
    public final RadioGroup genderGroup;
    public final AppCompatRadioButton maleRadio;
    public final AppCompatRadioButton femaleRadio;
    public final FrameLayout surveyFragmentContainer;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDateTitle;
    public final AppCompatTextView tvLinkText;
    public final AppCompatTextView tvLinks;
    public final AppCompatTextView tvPermissions;
    public final AppCompatTextView title;

    /**
     * Protected so subclasses can store the model given to setViewModel; it is null until
     * something assigns it.
     */
    protected RegisterCompleteViewModel viewModel;

    /**
     * Fields are filled by argument position, not by type. For example, clPermissions takes the
     * second ConstraintLayout argument, and the three A101EditText arguments fill name, email and
     * surname in that order.
     */
    public RegisterCompleteBinding(Object obj, View view, int i, A101Button a101Button, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatCheckBox appCompatCheckBox3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, View view3, View view4, View view5, A101EditText a101EditText, A101EditText a101EditText2, A101EditText a101EditText3, Guideline guideline, LinearLayout linearLayout, RadioGroup radioGroup, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7) {
        super(obj, view, i);
        this.continueButton = a101Button;
        this.termsCheckBox = appCompatCheckBox;
        this.cbTomPermission = appCompatCheckBox2;
        this.smsCheckBox = appCompatCheckBox3;
        this.clPermissions = constraintLayout2;
        this.nameInput = a101EditText;
        this.emailInput = a101EditText2;
        this.surnameInput = a101EditText3;
        this.genderGroup = radioGroup;
        this.maleRadio = appCompatRadioButton;
        this.femaleRadio = appCompatRadioButton2;
        this.surveyFragmentContainer = frameLayout;
        // The date text view comes from the first text argument and its title from the second.
        this.tvDate = appCompatTextView;
        this.tvDateTitle = appCompatTextView2;
        // tvLinkText is the fourth text argument; the third is skipped.
        this.tvLinkText = appCompatTextView4;
        this.tvLinks = appCompatTextView5;
        this.tvPermissions = appCompatTextView6;
        // title comes from the last text argument, after the links and permissions texts.
        this.title = appCompatTextView7;
    }

    /**
     * Abstract, so each subclass decides how the model is stored and bound.
     */
    public abstract void setViewModel(RegisterCompleteViewModel registerCompleteViewModel);

    /**
     * Returns the field directly, so it gives null before any model is stored.
     */
    public RegisterCompleteViewModel getViewModel() {
        return viewModel;
    }
}
