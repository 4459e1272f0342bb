/*
 * Abstract binding for a media player's controls layout. The constructor stores only the
 * ConstraintLayout argument, as container, and passes the root view, binding component and local
 * field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlsBinding extends BaseDataBinding {
	
	
	
		public final ConstraintLayout container;
	
		
	
public PlayerControlsBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	ConstraintLayout layout,
	TextView durationText,
	ImageButton playButton,
	ImageView nextIcon,
	ImageButton rewindButton,
	ImageButton forwardButton,
	TextView liveText,
	DefaultTimeBar timeBar,
	ImageButton settingsButton,
	ImageView shuffleIcon,
	ImageView repeatIcon,
	LinearLayout centerLayout,
	LinearLayout bottomLayout,
	LinearLayout topLayout,
	SeekBar progressBar,
	TextView timeText) {
		super(bindingComponent, root, localFieldCount);
		this.container = layout;
	}
}
