/*
 * Abstract data-binding holder for an error dialog layout with an OK button, a title and a
 * message. The constructor passes the framework arguments to BaseDataBinding, with the root given
 * as verifyMail. It keeps the button and both text views but not the logo image or its container.
 * Subclasses implement setError to store an ErrorModel in the protected field that getError reads.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.data.service.model.ErrorModel;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ErrorBinding extends BaseDataBinding {
    public final A101Button btnOkey;
    public final AppCompatTextView titleView, messageView;


    public ErrorBinding(Object _bindingComponent, View verifyMail, int _localFieldCount
            , A101Button actionButton
            , AppCompatImageView logoView
            , RoundableLayout logoContainer
            , AppCompatTextView titleView
            , AppCompatTextView messageView
    ) {
        super(_bindingComponent, verifyMail, _localFieldCount);
        // The actionButton argument becomes btnOkey. Matching is by position, not by name.
        this.btnOkey = actionButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setError(ErrorModel error);

    /**
     * Stays null until a subclass's setError stores it, so getError may return null.
     */
    protected ErrorModel error;

    public ErrorModel getError() {
        return error;
    }
}
