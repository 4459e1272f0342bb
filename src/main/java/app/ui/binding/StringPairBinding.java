/*
 * Abstract data-binding holder for a row with two text views. Subclasses implement setSectionIndex
 * and setPair to store an index and a Kotlin Pair of strings in protected fields that the getters
 * return.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class StringPairBinding extends BaseDataBinding {
    public final AppCompatTextView textOne, textTwo;

    public StringPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textOne, AppCompatTextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Matching is by position: the first text view argument becomes textOne and the second
        // becomes textTwo.
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public abstract void setSectionIndex(Integer sectionIndex);

    public abstract void setPair(Pair<String, String> pair);

    protected Integer sectionIndex;
    /**
     * Both fields stay null until the matching setter runs.
     */
    protected Pair<String, String> pair;

    public Integer getSectionIndex() {
        return sectionIndex;
    }

    public Pair<String, String> getPair() {
        return pair;
    }
}
