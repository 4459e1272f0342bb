/*
 * Abstract base binding that keeps the next button and the reason edit text as public fields so
 * subclasses and callers can reach them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ReasonInputBinding extends BaseDataBinding {
    public final A101Button btnNext;
    public final AppCompatEditText reasonInput;

    /**
     * The object, root view and int go to BaseDataBinding unchanged.
     */
    public ReasonInputBinding(Object obj, View view, int i, A101Button a101Button, RoundableLayout roundableLayout, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.btnNext = a101Button;
        this.reasonInput = appCompatEditText;
    }
}
