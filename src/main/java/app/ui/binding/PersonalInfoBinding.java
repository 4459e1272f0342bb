/*
 * Abstract binding for a personal-info form whose constructor takes the layout's views and keeps
 * twelve of them in public final fields: the inputs, radio buttons, labels, error text and submit
 * button. getViewModel returns a protected field that only a subclass's setViewModel can assign,
 * so it is null before that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel;

public abstract class PersonalInfoBinding extends BaseDataBinding {
	
	
	
		/**
		 * The gender group and the two radio buttons arrive as separate arguments and are stored
		 * independently.
		 */
		public final RadioGroup genderGroup;
	
		public final AppCompatRadioButton femaleRadio;
	
		public final TextView errorText;
	
		public final AppCompatTextView firstLabel;
	
		public final A101EditText emailInput;
	
		public final AppCompatTextView footerText;
	
		public final AppCompatRadioButton maleRadio;
	
		public final A101EditText nameInput;
	
		public final A101EditText phoneInput;
	
		public final AppCompatTextView thirdLabel;
	
		
		public final AppCompatTextView secondLabel;
	
		public final A101Button submitButton;
	
		
		protected PersonalInfoViewModel mViewModel;
		public abstract void setViewModel(PersonalInfoViewModel viewModel);
		
	
/**
 * Views must be passed in the order the subclass reads them. Many neighbouring parameters share a
 * type, so swapped arguments compile but fill the wrong fields.
 */
public PersonalInfoBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	A101Button submitButton,
	View textView,
	View view,
	View view2,
	A101EditText nameInput,
	A101EditText emailInput,
	A101EditText phoneInput,
	Guideline guideline,
	RadioGroup genderGroup,
	AppCompatRadioButton maleRadio,
	AppCompatRadioButton femaleRadio,
	AppCompatTextView firstLabel,
	AppCompatTextView secondLabel,
	AppCompatTextView textView2,
	AppCompatTextView additionalText,
	AppCompatTextView thirdLabel,
	TextView errorText,
	AppCompatTextView footerText) {
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.phoneInput = phoneInput;
		this.genderGroup = genderGroup;
		this.maleRadio = maleRadio;
		this.femaleRadio = femaleRadio;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.errorText = errorText;
		this.footerText = footerText;
	}

    public PersonalInfoViewModel getViewModel() {
        return mViewModel;
    }
}
