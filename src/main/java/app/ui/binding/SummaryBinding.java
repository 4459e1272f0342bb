/*
 * Holds a summary card's layout, a rounded card container with eight text views, plus four binding
 * variables that each pair two strings: values, labels, hints and errors. The setters are abstract
 * and left to a subclass. The getters only return the protected fields, so each reads null until a
 * subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import kotlin.Pair;

public abstract class SummaryBinding extends BaseDataBinding {

    /**
     * Each Pair carries two strings, read with getFirst and getSecond; because the setters are
     * marked Nullable, the pair itself may be null.
     */
    protected Pair<String, String> values;
    protected Pair<String, String> labels;
    protected Pair<String, String> hints;
    protected Pair<String, String> errors;
    public final RoundableLayout card;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView amountView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView badgeView;
    public final AppCompatTextView footerValueView;


    public SummaryBinding(final Object bindingComponent, final View view, final int localFieldCount
        , final Guideline Guideline1
        , final AppCompatImageView clHomeDelivery
        , final AppCompatImageView imageView13
        , final AppCompatImageView imageView5
        , final AppCompatImageView imageView10
        , final View view4
        , final View view5
        , final LinearLayout llAmount
        , final LinearLayout llCart
        , final LinearLayout llCancelSub
        , final LinearLayout llCoupon
        , final RoundableLayout card
        , final AppCompatTextView titleView
        , final AppCompatTextView subtitleView
        , final AppCompatTextView labelView
        , final AppCompatTextView valueView
        , final AppCompatTextView amountView
        , final AppCompatTextView footerView
        , final AppCompatTextView badgeView
        , final AppCompatTextView footerValueView
        ) {
        // The base class receives the component, root and field count first; then the card and the
        // eight text views are stored under the same names as their parameters.
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.amountView = amountView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.footerValueView = footerValueView;
    }
    /**
     * All four setters are marked Nullable, so an implementation must accept a null pair.
     */
    public abstract void setValues(@androidx.annotation.Nullable Pair<String, String> Values);
    public abstract void setLabels(@androidx.annotation.Nullable Pair<String, String> Labels);
    public abstract void setHints(@androidx.annotation.Nullable Pair<String, String> Hints);
    public abstract void setErrors(@androidx.annotation.Nullable Pair<String, String> Errors);

    /**
     * The getters have no side effects and request no rebind; each returns whatever its protected
     * field holds at the time.
     */
    public Pair<String, String> getValues() {
        return values;
    }

    public Pair<String, String> getLabels() {
        return labels;
    }

    public Pair<String, String> getHints() {
        return hints;
    }

    public Pair<String, String> getErrors() {
        return errors;
    }
}
