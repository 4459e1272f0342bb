/*
 * Abstract binding for a number-verification screen with a pin entry, timer, resend text and next
 * button. The constructor stores seven views in public final fields. getViewModel returns a field
 * that is null until a subclass's setViewModel stores it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.login.NoMenuPinView;
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel;

public abstract class VerifyNumberBinding extends BaseDataBinding {
	
	
	
		/**
		 * Filled from the descriptionText argument; the separate resendText field takes the
		 * resendText argument.
		 */
		public final AppCompatTextView tvReSend;
	
		public abstract void setViewModel(VerifyNumberViewModel viewModel);
		
		public final A101Button nextButton;
	
		
		public final AppCompatTextView resendText;
	
		public final NoMenuPinView pinView;
	
		
		public final NestedScrollView scrollContainer;
	
		public final AppCompatTextView timerText;
	
		
	
/**
 * The unnamed text view passed in is the error text.
 */
public final AppCompatTextView errorText;

public VerifyNumberBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	A101Button nextButton,
	NestedScrollView scrollContainer,
	NoMenuPinView pinView,
	AppCompatTextView descriptionText,
	AppCompatTextView timerText,
	AppCompatTextView textView,
	AppCompatTextView resendText) {
		super(bindingComponent, root, localFieldCount);
this.errorText = textView;
		this.nextButton = nextButton;
		this.scrollContainer = scrollContainer;
		this.pinView = pinView;
		this.tvReSend = descriptionText;
		this.timerText = timerText;
		this.resendText = resendText;
	}

    /**
     * Declared after the constructor, but as an instance field it is already null before the
     * constructor runs.
     */
    protected VerifyNumberViewModel mViewModel;

    public VerifyNumberViewModel getViewModel() {
        return mViewModel;
    }
}
