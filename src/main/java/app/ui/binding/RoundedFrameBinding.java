/*
 * Abstract binding for a layout with a rounded frame and a ConstraintLayout. The constructor
 * stores the ConstraintLayout argument as container, keeps the rounded frame, and passes the root
 * view and field count to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class RoundedFrameBinding extends BaseDataBinding {
	
	
	
		public final RoundableLayout roundedFrame;
	
		public final ConstraintLayout container;
	
		
	
public RoundedFrameBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	ConstraintLayout layout,
	Guideline guideline,
	Guideline guideline2,
	RoundableLayout roundedFrame) {
		super(bindingComponent, root, localFieldCount);
		this.container = layout;
		this.roundedFrame = roundedFrame;
	}
}
