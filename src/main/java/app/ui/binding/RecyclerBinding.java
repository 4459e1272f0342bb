/*
 * Abstract base binding that keeps an action button, a recycler list and an empty-state text view
 * as public fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

public abstract class RecyclerBinding extends BaseDataBinding {
    public final A101Button actionButton;
    public final RecyclerView itemList;
    public final AppCompatTextView emptyText;

    /**
     * The first three arguments go to BaseDataBinding unchanged, and the views after them fill the
     * fields.
     */
    public RecyclerBinding(Object obj, View view, int i, A101Button a101Button, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.actionButton = a101Button;
        this.itemList = recyclerView;
        this.emptyText = appCompatTextView;
    }
}
