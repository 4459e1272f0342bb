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
public abstract class ProductItemBinding3 extends BaseDataBinding {

    // fields
    public final ConstraintLayout container;
    public final RoundableLayout cardView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    // variables
    public ProductItems productItem;
    public Spannable spannable;

    /**
     * clHorizontalCard is accepted but not stored; the rounded layout is stored as cardView.
     */
    public ProductItemBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ConstraintLayout clHorizontalCard, RoundableLayout rlContainer, AppCompatTextView tvName, AppCompatTextView tvClassification) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.cardView = rlContainer;
        this.titleText = tvName;
        this.subtitleText = tvClassification;
    }

    /**
     * The Spannable is kept apart from productItem so styled text can be supplied on its own.
     */
    public abstract void setSpannable(Spannable Spannable);
    public abstract void setProductItem(ProductItems ProductItem);

}
