/*
 * Holds typed references to a card's button, icon, title and message views, so callers can reach
 * them without looking them up, while a subclass supplies the actual binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ButtonCardBinding2 extends BaseDataBinding {

    public final A101Button btnOkey;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvMessage;


    /**
     * Passes the binding component, root view and observed field count to the base class first,
     * then keeps four of the supplied views in final fields.
     */
    public ButtonCardBinding2(final Object bindingComponent, final View view, final int localFieldCount
            , final A101Button button
            , final AppCompatImageView icon
            , final RoundableLayout rlContainer
            , final AppCompatTextView titleView
            , final AppCompatTextView descriptionView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.btnOkey = button;
        this.ivIcon = icon;
        this.tvTitle = titleView;
        this.tvMessage = descriptionView;
    }
}
