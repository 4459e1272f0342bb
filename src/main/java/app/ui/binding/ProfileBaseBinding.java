package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Base binding for a profile card with two images, an icon, three rounded layouts and two texts.
 */
public abstract class ProfileBaseBinding extends BaseDataBinding {

    // fields
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final ImageView icon;
    public final RoundableLayout layoutFirst;
    public final RoundableLayout layoutSecond;
    public final RoundableLayout layoutThird;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    // variables
    public Boolean dividerVisible;

    /**
     * Views are passed in a fixed order that subclasses must match; the parameter names differ
     * from the field names they are stored in.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imgProfileOne, AppCompatImageView imgProfileTwo, ImageView icon, RoundableLayout layoutFirst, RoundableLayout layoutSecond, RoundableLayout layoutThird, AppCompatTextView tvProfileTitle, AppCompatTextView tvProfileSubtitle) {
        super(bindingComponent, root, localFieldCount);

        this.imageOne = imgProfileOne;
        this.imageTwo = imgProfileTwo;
        this.icon = icon;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.titleText = tvProfileTitle;
        this.subtitleText = tvProfileSubtitle;
    }

    /**
     * Takes a Boolean, so null is allowed; how null is shown depends on the subclass.
     */
    public abstract void setDividerVisible(Boolean DividerVisible);

}
