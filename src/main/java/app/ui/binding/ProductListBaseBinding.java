/*
 * Abstract binding base for a product list layout. It keeps the recycler view and the first of its
 * two text views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListBaseBinding extends BaseDataBinding {

    public final RecyclerView recyclerView;

    public final AppCompatTextView tvNotificationNotFound;

    /**
     * The second text view is accepted but not stored.
     */
    public ProductListBaseBinding(Object object, View view, int fieldCount, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(object, view, fieldCount);
        this.recyclerView = recyclerView;
        this.tvNotificationNotFound = appCompatTextView;
    }
}
