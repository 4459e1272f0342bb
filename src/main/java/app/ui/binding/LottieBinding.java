/*
 * Abstract base binding that keeps a title text view, a second text view and the root constraint
 * layout as public fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends BaseDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView appCompatTextView2;
    public final ConstraintLayout rootLayout;

    /**
     * The object, root view and int go to BaseDataBinding unchanged; only the two text views and
     * the layout become fields.
     */
    public LottieBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleText = appCompatTextView3;
        this.appCompatTextView2 = appCompatTextView4;
        this.rootLayout = constraintLayout;
    }
}
