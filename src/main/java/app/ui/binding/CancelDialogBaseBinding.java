/*
 * Abstract base that holds the views of a confirm/cancel dialog layout: an OK button, a cancel
 * layout, an icon, and title and message texts. Subclasses locate the views and pass them in, and
 * the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class CancelDialogBaseBinding extends BaseDataBinding {

    public final A101Button btnOkey;

    public final AppCompatTextView tvTitle;

    public final RoundableLayout btnCancel;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView titleView;

    /**
     * Fields are filled by argument position. The second RoundableLayout is accepted but not kept.
     * The first text view becomes titleView, and the last becomes tvTitle.
     */
    public CancelDialogBaseBinding(Object object, View view, int fieldCount, RoundableLayout roundableLayout, AppCompatTextView appCompatTextView, A101Button a101Button, AppCompatImageView appCompatImageView, RoundableLayout roundableLayout2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(object, view, fieldCount);
        this.btnCancel = roundableLayout;
        this.titleView = appCompatTextView;
        this.btnOkey = a101Button;
        this.ivIcon = appCompatImageView;
        this.tvMessage = appCompatTextView2;
        this.tvTitle = appCompatTextView3;
    }
}
