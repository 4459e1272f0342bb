/*
 * Binds one shopping history entry, with a selected flag and a list index, to a rounded row that
 * shows a store name, an amount and an amount label. Each of the three setters sets its own dirty
 * bit and requests a rebind. executeBindings then updates only what that bit affects: selection
 * sets the bottom margin, the index sets the top margin, and the item sets the background, the
 * amount text color and the three texts. The constructor sets the full-rebind bit so that the
 * first pass applies all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.transactions.model.Amount;
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class ShoppingHistoryItemBinding extends ShoppingHistoryBinding {

    /**
     * Slots 4 to 6 hold the arrow, date and divider views, which take no expressions; slots 0 to 3
     * are the views that carry expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.a101.plus.R.id.iv_arrow, 4);
        sViewsWithIds.put(com.a101.plus.R.id.tv_date, 5);
        sViewsWithIds.put(com.a101.plus.R.id.divider, 6);
    }

    public ShoppingHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShoppingHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (RoundableLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
    @Override
    public void setItem(ShoppingHistoryItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        Integer index = this.index;
        ShoppingHistoryItem item = this.item;
        float selectedMarginBottom = 0;
        java.lang.String itemOrderAmountLabelText = null;
        java.lang.String itemOrderAmountAmountText = null;
        int itemIsReturnM = 0;
        int itemIsReturnTextColor = 0;
        float indexisZeroJResourcesGetDimensionR = 0;
        java.lang.String itemStoreName = null;

        // Mask 0x9 means selected or full rebind. A null selected unboxes to false, so the bottom
        // margin is margin0, while true gives margin16, read in pixels from the row's resources.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean selectedC = ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x9L) != 0) {
                    if(selectedC) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read selected ? @dimen/margin16 : @dimen/margin0
                    selectedMarginBottom = selectedC ? rootLayout.getResources().getDimension(R.dimen.margin16) : rootLayout.getResources().getDimension(R.dimen.margin0);
        }
        // Mask 0xa means index or full rebind. safeUnbox turns a null index into 0, so a null
        // index gets the first-row margin30 just like index 0, while index 3 gets margin16.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read index == 0
                    boolean indexValue = ViewDataBinding.safeUnbox(index) == 0;
                if((dirtyFlags & 0xaL) != 0) {
                    if(indexValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read index == 0 ? @dimen/margin30 : @dimen/margin16
                    indexisZeroJResourcesGetDimensionR = indexValue ? rootLayout.getResources().getDimension(R.dimen.margin30) : rootLayout.getResources().getDimension(R.dimen.margin16);
        }
        // Mask 0xc means item or full rebind. With a null item or a null order amount the texts
        // stay null, and a null isReturn unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {
                Amount itemOrderAmount = null;
                Boolean itemReturn = null;

                if (item != null) {
                    // read item.orderAmount
                    itemOrderAmount = item.getOrderAmount();
                    // read item.storeName
                    itemStoreName = item.getStoreName();
                    // read item.isReturn
                    itemReturn = item.isReturn();
                }

                if (itemOrderAmount != null) {
                    // read item.orderAmount.amountText
                    itemOrderAmountAmountText = itemOrderAmount.getAmountText();
                    // read item.orderAmount.labelText
                    itemOrderAmountLabelText = itemOrderAmount.getAmountLabelText();
                }

                // A return gets a soft grey row and an error-colored amount; anything else gets a
                // white row and a turquoise amount. The colors are resolved against the row view
                // and the amount view.
                boolean itemIsReturn = ViewDataBinding.safeUnbox(itemReturn);
                if((dirtyFlags & 0xcL) != 0) {
                    if(itemIsReturn) {
                            dirtyFlags |= 0x80L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x400L;
                    }
                }

                    // read item.isReturn ? @color/soft_grey : @color/white
                    itemIsReturnM = ViewDataBinding.getColorFromResource(rootLayout, itemIsReturn ? R.color.soft_grey : R.color.white);
                    // read item.isReturn ? @color/error_color : @color/turquoise
                    itemIsReturnTextColor = ViewDataBinding.getColorFromResource(tvAmount, itemIsReturn ? R.color.error_color : R.color.turquoise);
        }
        // Margins and item visuals are written in separately guarded steps, so a selection change
        // alone touches only the bottom margin.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setBottomMargin(this.rootLayout, selectedMarginBottom);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setTopMargin(this.rootLayout, indexisZeroJResourcesGetDimensionR);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The background and amount color come from the isReturn choice above and are written
            // together with the texts.
            this.rootLayout.setBackgroundColor(itemIsReturnM);
            TextBindingAdapter.setText(this.tvAmount, itemOrderAmountAmountText);
            this.tvAmount.setTextColor(itemIsReturnTextColor);
            TextBindingAdapter.setText(this.tvStoreName, itemStoreName);
            TextBindingAdapter.setText(this.tvLabel, itemOrderAmountLabelText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): index
        flag 2 (0x4L): item
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): index == 0 is false
        flag 5 (0x20L): index == 0 is true
        flag 6 (0x40L): item.isReturn is false
        flag 7 (0x80L): item.isReturn is true
        flag 8 (0x100L): selected is false
        flag 9 (0x200L): selected is true
        flag 10 (0x400L): item.isReturn is false
        flag 11 (0x800L): item.isReturn is true
    flag mapping end*/
}
