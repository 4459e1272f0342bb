/*
 * Abstract binding base for a web page screen with a title, close and image views and a WebView.
 * It declares no variables and only holds view references.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class WebPageBinding extends BaseDataBinding {

    public final AppCompatImageView closeView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleView;

    public final WebView webView;

    /**
     * Four views are kept: the first AppCompatImageView as imageView, the second as closeView, the
     * text view and the WebView. The plain ImageView and the layouts are accepted but not stored.
     */
    public WebPageBinding(Object object, View view, int fieldCount, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RoundableLayout roundableLayout, AppCompatTextView appCompatTextView, WebView webView) {
        super(object, view, fieldCount);
        this.imageView = appCompatImageView;
        this.closeView = appCompatImageView2;
        this.titleView = appCompatTextView;
        this.webView = webView;
    }
}
