/*
 * Declares a product card's views and its two variables, the product item and a styled Spannable.
 * A concrete subclass binds them in executeBindings. The constructor keeps four of the views it is
 * given under shorter field names.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Base binding for a product card with a name and a classification line.
 */
public abstract class ItemMepCampaignsBinding extends BaseDataBinding {

    // fields
    public final ConstraintLayout container;
    /**
     * Holds the rlContainer view, whose background the binding colours.
     */
    public final RoundableLayout badgeLayout;
    public final AppCompatTextView nameText;
    /**
     * Holds the tvClassification view; the implementation writes the item's price text into it.
     */
    public final AppCompatTextView priceText;
    // variables
    protected ProductItems productItem;
    protected Spannable spannable;

    /**
     * clHorizontalCard is accepted but not stored; the rounded layout is stored as cardView.
     */
    public ItemMepCampaignsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ConstraintLayout clHorizontalCard, RoundableLayout rlContainer, AppCompatTextView tvName, AppCompatTextView tvClassification) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        // The rounded layout argument is kept as badgeLayout.
        this.badgeLayout = rlContainer;
        this.nameText = tvName;
        this.priceText = tvClassification;
    }

    /**
     * The Spannable is kept apart from productItem so styled text can be supplied on its own.
     */
    public abstract void setSpannable(Spannable Spannable);
    public abstract void setProductItem(ProductItems ProductItem);

    public Spannable getSpannable() {
        return spannable;
    }

    public ProductItems getProductItem() {
        return productItem;
    }
}
