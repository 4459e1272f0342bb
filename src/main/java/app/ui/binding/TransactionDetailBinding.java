/*
 * Concrete binding for a transaction detail row. Each setter stores its value, sets its own dirty
 * bit and schedules a pass. executeBindings snapshots and clears the bits, then recomputes only
 * the groups whose inputs changed. The selected flag sets divider visibility, the quantity sets
 * the container's top margin, and the product sets the texts, title colour, tax visibility and
 * total margin. Null values unbox to false or 0, and a null product yields null texts.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.transactions.model.Amount;
import com.cyrizo.a101.app.ui.profile.transactions.model.Products;

public class TransactionDetailBinding extends TransactionDetailBaseBinding {

    /**
     * Only the kdv text view, slot 6, is found by id. Slots 0 to 5 are tagged.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_kdv_text, 6);
    }

    public TransactionDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 7 slots, indexes 0 to 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    // Receives the views found for the layout, indexed as in viewsWithIds.
    private TransactionDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot mapping: 5 is the divider, 0 the root container, 3 the title, 4 the price, 6 kdv, 1
        // tax and 2 total.
        super(dataBindingComponent, view, 0, (View) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.divider.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.taxView.setTag(null);
        this.totalView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is part of masks 9, 10 and 12, so the first pass runs every group.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Flag bits: 1 selected, 2 quantity, 4 products, 8 initial bind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.selected;
        Integer num = this.quantity;
        Products products = this.products;
        int textColor = 0;
        // Mask 9 means selected changed or the initial pass. The divider shows only for an
        // unselected row, and a null selected counts as false, so the divider is visible.
        boolean dividerVisible = (flags & 9) != 0 ? !ViewDataBinding.safeUnbox(bool) : false;
        long quantityFlags = flags & 10;
        float containerMargin;
        if (quantityFlags != 0) {
            // A null or 0 quantity gives margin0, and any other count, such as 3, gives margin15.
            boolean noQuantity = ViewDataBinding.safeUnbox(num) == 0;
            if (quantityFlags != 0) {
                flags |= noQuantity ? 32L : 16L;
            }
            Resources resources = this.container.getResources();
            containerMargin = noQuantity ? resources.getDimension(R.dimen.margin0) : resources.getDimension(R.dimen.margin15);
        } else {
            containerMargin = 0.0f;
        }
        // Mask 12 means products changed or the initial pass.
        long productsFlags = flags & 12;
        String amountText;
        float totalMargin;
        String priceText;
        String labelText;
        boolean taxVisible;
        if (productsFlags != 0) {
            Boolean isReturn;
            Boolean isReturnForTax;
            Amount amount;
            if (products != null) {
                priceText = products.getQuantityText();
                // isReturn is read twice. One copy chooses the colour and total margin, and the
                // other sets tax visibility, so the tax view shows only for returned items.
                isReturn = products.isReturn();
                isReturnForTax = products.isReturn();
                amount = products.getAmount();
            } else {
                amount = null;
                priceText = null;
                isReturn = null;
                isReturnForTax = null;
            }
            boolean returned = ViewDataBinding.safeUnbox(isReturn);
            taxVisible = ViewDataBinding.safeUnbox(isReturnForTax);
            if (productsFlags != 0) {
                flags = returned ? flags | 128L | 512L : flags | 64L | 256L;
            }
            String label;
            if (amount != null) {
                amountText = amount.getAmountText();
                label = amount.getAmountLabelText();
            } else {
                label = null;
                amountText = null;
            }
            // A returned item gets a margin15 top margin on the total and the error colour on the
            // title. Others get margin0 and turquoise.
            totalMargin = returned ? this.totalView.getResources().getDimension(R.dimen.margin15) : this.totalView.getResources().getDimension(R.dimen.margin0);
            textColor = returned ? ViewDataBinding.getColorFromResource(this.titleView, R.color.error_color) : ViewDataBinding.getColorFromResource(this.titleView, R.color.turquoise);
            labelText = label != null ? label : null;
        } else {
            // These defaults are not applied: the view updates below check the same bits 4 and 8,
            // which are unset on this path.
            taxVisible = false;
            amountText = null;
            priceText = null;
            labelText = null;
            totalMargin = 0.0f;
        }
        // Each view group updates only when its own bits are set. For example, calling only
        // setQuantity changes just the container margin.
        if ((flags & 9) != 0) {
            ViewExtKt.setVisible(this.divider, dividerVisible);
        }
        if ((flags & 10) != 0) {
            ViewExtKt.setTopMargin(this.container, containerMargin);
        }
        if ((flags & 12) != 0) {
            // The title shows the amount text, the price view shows the product's quantity text,
            // and the total view shows the amount label.
            TextBindingAdapter.setText(this.titleView, amountText);
            this.titleView.setTextColor(textColor);
            TextBindingAdapter.setText(this.priceView, priceText);
            ViewExtKt.setVisible(this.taxView, taxVisible);
            ViewExtKt.setTopMargin(this.totalView, totalMargin);
            TextBindingAdapter.setText(this.totalView, labelText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The variables are plain fields set through setters, with no observed objects.
        return false;
    }

    @Override
    public void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The property id goes to this binding's observers, and then the pass for bit 1 is
        // scheduled.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setQuantity(Integer num) {
        this.quantity = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setProducts(Products products) {
        this.products = products;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
