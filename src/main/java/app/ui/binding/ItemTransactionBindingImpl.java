/*
 * Binds a transaction item to five text labels in one row. setItem or setVariable stores the item,
 * sets a dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the
 * object lock, reads every property of the item once and derives the time-and-date text and the
 * amount colour. It then writes all five labels. The dirty flags are the only state shared between
 * setters and the bind pass, so every access to them is synchronized.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewExtKt;
import adapters.TextBindingAdapter;
import unnamed.StringConcatUtil;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionItem;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binds one transaction row: amount text and sign colour, time and date joined, icon as HTML,
 * store name and title. Flag 0x1 marks a new item and 0x2 a full rebind; either one triggers the
 * whole refresh.
 */
public class ItemTransactionBindingImpl extends TransactionItemBinding {

    /**
     * Maps layout ids of views that have no binding expression to their slot in the bindings
     * array; slot 6 is the emoji container passed first to the super constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.rl_emoji, 6);
    }

    public ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, labels 1 to 5, emoji container at 6. Changing the layout
        // means changing this count and the casts below together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    /**
     * Receives the array that mapBindings filled. Each cast must match the view type at its slot,
     * or construction fails with a ClassCastException.
     */
    private ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundableLayout) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags keeps the binder from reading these views again as binding markers.
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        // Tagging the root with this binding lets the data binding library find the instance from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending item flag is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value and the 0x2
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 85 is the id of the "item" variable; any other id is refused so the caller can try
        // another binding.
        if (85 == variableId) {
            setItem((TransactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(TransactionItem Item) {
        // The field is written before the flag is set under the lock, so a pass that takes the 0x1
        // bit under the same lock also sees the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 85 as setVariable so listeners on "item" see the change.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is a plain object with no observable fields, so field changes never require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a change arriving during the
            // bind sets new flags and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIconUnicode = null;
        java.lang.String itemDate = null;
        // Reading the item into a local gives the whole pass one snapshot. A setItem call during
        // the pass sets a fresh flag and schedules another pass.
        TransactionItem item = this.item;
        java.lang.String itemTime = null;
        java.lang.String itemTimeConcat = null;
        // Holds a resolved colour int, not a resource id; it stays 0 when the mask is clear and is
        // applied only under that same mask.
        int label1androidColorTurquoiseLabel1androidColorRed = 0;
        java.lang.String itemAmountText = null;
        double itemAmountValue = 0.0;
        java.lang.String itemStoreName = null;
        java.lang.Double itemAmount = null;
        java.lang.String itemTimeAndDate = null;
        java.lang.String itemTitle = null;
        boolean itemAmountPositive = false;

        // When neither bit in the mask is set, all locals keep their defaults and the second check
        // below skips every setter, so no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string stays null and the amount is treated as 0.0, so
                // the row gets empty labels and the red colour.
                if (item != null) {
                    // read item.iconUnicode
                    itemIconUnicode = item.getIconUnicode();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.amountText
                    itemAmountText = item.getAmountText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.storeName
                    itemStoreName = item.getStoreName();
                }

                // read (item.amount) != null ? item.amount.doubleValue() : 0.0
                itemAmountValue = itemAmount == null ? 0.0 : itemAmount.doubleValue();

                // read (item.time) + (" | ")
                itemTimeConcat = StringConcatUtil.concat(itemTime, " | ");
                // read ((item.amount) != null ? item.amount.doubleValue() : 0.0) > (0.0)
                itemAmountPositive = itemAmountValue > 0.0;
                // read ((item.time) + (" | ")) + (item.date)
                itemTimeAndDate = StringConcatUtil.concat(itemTimeConcat, itemDate);
                // These 0x4/0x8 bits only record the branch for the flag mapping; no later line
                // reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    // Example: an amount of 12.5 gives 12.5 > 0.0, so this branch runs and the
                    // label turns turquoise. A null amount, 0.0 or -3.0 takes the else branch and
                    // the label turns red, because the test is strictly greater than zero.
                    if(itemAmountPositive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read (((item.amount) != null ? item.amount.doubleValue() : 0.0) > (0.0)) ? (R.color.turquoise) : (R.color.red)
                label1androidColorTurquoiseLabel1androidColorRed = ((itemAmountPositive) ? (ViewDataBinding.getColorFromResource(label1, R.color.turquoise)) : (ViewDataBinding.getColorFromResource(label1, R.color.red)));
        }
        // The same mask as above, so the labels are written only in a pass that also computed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label1, itemAmountText);
            // Only the amount label changes colour; the other four keep whatever colour the layout
            // gives them.
            this.label1.setTextColor(label1androidColorTurquoiseLabel1androidColorRed);
            // The label shows the time, then " | ", then the date, joined by two concat calls.
            TextBindingAdapter.setText(this.label2, itemTimeAndDate);
            // The icon text is passed as HTML instead of plain text, so markup or entities in it
            // are rendered.
            TextViewExtKt.setHtmlText(this.label3, itemIconUnicode);
            TextBindingAdapter.setText(this.label4, itemStoreName);
            TextBindingAdapter.setText(this.label5, itemTitle);
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): amount > 0.0 is false
        flag 3 (0x8L): amount > 0.0 is true
    flag mapping end*/
}
