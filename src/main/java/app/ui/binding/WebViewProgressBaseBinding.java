/*
 * Holds the views of a layout with a title, a progress image, a WebView and a done button.
 * Subclasses pass the views in, and the constructor keeps these four in final public fields after
 * handing the binding component, root and field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class WebViewProgressBaseBinding extends BaseDataBinding {
    @NonNull
    public final A101Button doneButton;

    @NonNull
    public final AppCompatImageView progressImage;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final WebView webView;


    /**
     * Argument order matters: the button comes first and the WebView last, with the two layouts
     * placed between the image and the title.
     */
    public WebViewProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, A101Button doneButton, AppCompatImageView progressImage, LinearLayout linearLayout, RoundableLayout roundableLayout, AppCompatTextView title, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.progressImage = progressImage;
        this.title = title;
        this.webView = webView;
    }
}
