/*
 * Abstract binding for a rounded card with an icon, a title, a description and a platform label.
 * The constructor stores these four views and the rounded layout in public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class RoundedCardBinding extends BaseDataBinding {
	
	
	
		public final AppCompatTextView tvDesc;
	
		public final RoundableLayout rlCountIcon;
	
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
		// rlCountIcon takes the layout argument, and tvDesc takes the descriptionText argument.
		this.rlCountIcon = layout;
		this.titleText = titleText;
		this.tvDesc = descriptionText;
		this.platformText = platformText;
	}
}
