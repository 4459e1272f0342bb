/*
 * Abstract binding base for one row of a transaction detail. It stores the row's views and holds
 * the products, quantity and selected variables. Subclass setters assign those variables and
 * executeBindings reads them, while the getters return them as stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.transactions.model.Products;

public abstract class TransactionDetailBaseBinding extends BaseDataBinding {

    public final ConstraintLayout container;

    public final View divider;

    /**
     * Nullable. When it is null, the concrete binding shows null texts.
     */
    protected Products products;

    /**
     * Nullable. The concrete binding unboxes null as 0.
     */
    protected Integer quantity;

    protected Boolean selected;

    public final AppCompatTextView titleView;

    public final AppCompatTextView priceView;

    public final AppCompatTextView kdvTextView;

    public final AppCompatTextView taxView;

    public final AppCompatTextView totalView;

    /**
     * Views are stored in argument order: divider, container, then the title, price, kdv, tax and
     * total text views.
     */
    public TransactionDetailBaseBinding(Object object, View view, int fieldCount, View view2, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(object, view, fieldCount);
        this.divider = view2;
        this.container = constraintLayout;
        this.titleView = appCompatTextView;
        this.priceView = appCompatTextView2;
        this.kdvTextView = appCompatTextView3;
        this.taxView = appCompatTextView4;
        this.totalView = appCompatTextView5;
    }

    public abstract void setProducts(Products products);

    public abstract void setQuantity(Integer num);

    public abstract void setSelected(Boolean bool);

    public Products getProducts() {
        return products;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Boolean getSelected() {
        return selected;
    }
}
