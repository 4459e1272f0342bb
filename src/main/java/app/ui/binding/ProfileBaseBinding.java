/*
 * Abstract base for a profile item binding that keeps eight view references: a background, an
 * icon, a used badge, a content layout, and left and right badges with their texts. It also holds
 * a nullable divider visibility variable that subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ProfileBaseBinding extends BaseDataBinding {

    // fields
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView ivIcon;
    public final ImageView ivUsedBadge;
    public final RoundableLayout contentLayout;
    public final RoundableLayout rlLeftBadge;
    public final RoundableLayout rlRightBadge;
    public final AppCompatTextView tvLeftBadge;
    public final AppCompatTextView tvRightBadge;
    // variables
    protected Boolean dividerVisible;

    /**
     * Views are assigned by position: the two image views become ivBackground and ivIcon, and the
     * three layouts become contentLayout, rlLeftBadge and rlRightBadge, in that order.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imgProfileOne, AppCompatImageView imgProfileTwo, ImageView icon, RoundableLayout layoutFirst, RoundableLayout layoutSecond, RoundableLayout layoutThird, AppCompatTextView tvProfileTitle, AppCompatTextView tvProfileSubtitle) {
        super(bindingComponent, root, localFieldCount);

        this.ivBackground = imgProfileOne;
        this.ivIcon = imgProfileTwo;
        this.ivUsedBadge = icon;
        this.contentLayout = layoutFirst;
        this.rlLeftBadge = layoutSecond;
        this.rlRightBadge = layoutThird;
        this.tvLeftBadge = tvProfileTitle;
        this.tvRightBadge = tvProfileSubtitle;
    }

    public abstract void setDividerVisible(Boolean DividerVisible);

    /**
     * Returns whatever the subclass setter last stored, or null until it has run.
     */
    public Boolean getDividerVisible() {
        return dividerVisible;
    }
}
