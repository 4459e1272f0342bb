/*
 * Abstract base binding with three constructors for three different view sets, each storing its
 * views in untyped Object fields. The constructor that ran decides what the fields hold, so
 * callers must cast them to the matching view types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ScrollListBinding extends BaseDataBinding {
    /**
     * Holds a RoundableLayout or an A101Button, depending on the constructor.
     */
    public final Object primaryView;
    public final Object secondaryView;
    public Object tertiaryView;

    public ScrollListBinding(Object obj, View view, int i, RoundableLayout roundableLayout, RoundableLayout roundableLayout2, RoundableLayout roundableLayout3, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, i);
        this.primaryView = roundableLayout;
        this.secondaryView = roundableLayout2;
        // Here tertiaryView is the second text argument, and in the next constructor it is again
        // the last text argument.
        this.tertiaryView = appCompatTextView4;
    }

    public ScrollListBinding(Object obj, View view, int i, A101Button a101Button, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, i);
        this.primaryView = a101Button;
        this.secondaryView = appCompatImageView;
        this.tertiaryView = appCompatTextView5;
    }

    public ScrollListBinding(Object obj, View view, int i, A101Button a101Button, LinearLayout linearLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        super(obj, view, i);
        // tertiaryView is not assigned here, so after this constructor it keeps its default value
        // of null.
        this.primaryView = a101Button;
        this.secondaryView = linearLayout;
    }
}
