package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Base binding for a rounded card with icon, title, description and platform text.
 */
public abstract class RoundedCardBinding extends BaseDataBinding {
	
	
	
		public final AppCompatTextView descriptionText;
	
		public final RoundableLayout roundedContainer;
	
		public final AppCompatTextView titleText;
	
		public final AppCompatImageView iconImage;
	
		public final AppCompatTextView platformText;
	
		
	
public RoundedCardBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	AppCompatImageView iconImage,
	RoundableLayout layout,
	AppCompatTextView titleText,
	AppCompatTextView descriptionText,
	AppCompatTextView platformText) {
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		// The layout argument is kept as roundedContainer.
		this.roundedContainer = layout;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.platformText = platformText;
	}
}
