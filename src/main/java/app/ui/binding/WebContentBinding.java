/*
 * Holds the views of a web content layout for subclasses, along with title and subtitle strings
 * that the getters return. The two abstract setters are left to subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class WebContentBinding extends BaseDataBinding {

    /**
     * Nothing in this class assigns mTitle or mSubtitle, so the getters return null until a
     * subclass stores a value.
     */
    protected String mTitle;
    protected String mSubtitle;
    public final A101Button btnDone;
    public final RelativeLayout container;
    public final AppCompatTextView titleView;
    public final WebView webView;

    /**
     * The views arrive already mapped and are stored in final fields, so they stay fixed for the
     * life of the binding.
     */
    public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        A101Button actionButton,
        RelativeLayout container, View divider, AppCompatTextView titleView,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = actionButton;
        this.container = container;
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }
}
