/*
 * Abstract binding for a product list item that keeps the item's containers and its name, price
 * and unit texts. Storing the product data and a spannable text is left to the subclass setters,
 * and the getters return those protected fields, which stay null until set.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ProductItemBinding extends BaseDataBinding {
	
	
	
		public final AppCompatTextView priceText;
	
		public final AppCompatTextView unitText;
	
		protected ProductItems productItems;
		public abstract void setProductItems(ProductItems productItems);
		
		public final RoundableLayout roundedContainer;
	
		/**
		 * Filled from the layout argument, not from the root view that goes to the superclass.
		 */
		public final ConstraintLayout root;
	
		public final AppCompatTextView nameText;
	
		
		protected Spannable spannableText;
		public abstract void setSpannableText(Spannable spannableText);
		
	
public ProductItemBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	ConstraintLayout layout,
	ConstraintLayout itemLayout,
	RoundableLayout roundedContainer,
	AppCompatTextView priceText,
	AppCompatTextView unitText,
	AppCompatTextView nameText) {
		super(bindingComponent, root, localFieldCount);
		this.root = layout;
		this.roundedContainer = roundedContainer;
		this.nameText = nameText;
		this.priceText = priceText;
		this.unitText = unitText;
	}

    public ProductItems getProductItems() {
        return productItems;
    }

    public Spannable getSpannableText() {
        return spannableText;
    }
}
