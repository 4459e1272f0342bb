/*
 * Binds one product card from a ProductItems and a label, and switches colours, a drawable and the
 * unit text on whether the item is marked used. Each setter stores its value, sets bit 1 or bit 2
 * and requests a rebind; the constructor sets the first-pass bit 8. executeBindings takes the
 * flags under the lock and derives the used flag. It then picks black, white and the win drawable
 * for a used item, or yellow, black and no drawable otherwise. The image, colours, price and name
 * are written when the item or first-pass bit is set, and the unit text is written when any of the
 * three bits is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import app.binding.adapters.ImageViewExtKt;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding for a product card. Bit 1 is item, bit 2 is label and bit 8 is the first pass. The bit
 * pairs 16/32, 0x40/0x80, 0x100/0x200 and 1024/2048 record whether the item was marked used.
 */
public class ProductItemBindingImpl extends ProductItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor replaces them with the first-pass bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * thumbnail is declared here and assigned from slot 3.
     */
    public final AppCompatImageView thumbnail;

    static {
        // rl_image has no binding tag, so it is reached only through this map; slots 0 to 5 come
        // from the layout's tags.
        sViewsWithIds.put(com.a101.plus.R.id.rl_image, 6);
    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots. Slot 6, rl_image, is the only id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (RoundableLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.root.setTag(null);
        // thumbnail belongs to this class, not the base class, so it is taken from its slot here
        // before its tag is cleared.
        this.thumbnail = (AppCompatImageView) bindings[3];
        this.thumbnail.setTag(null);
        this.roundedContainer.setTag(null);
        this.unitText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is the first-pass bit. It is included in both the 9 and 0xb masks.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both inputs are read once after the flags are taken; the setters write them outside the
        // lock.
        ProductItems item = productItems;
        CharSequence label = spannableText;
        // 0xb covers item, label and first pass. The unit text depends on both item and label.
        long itemOrLabelFlags = dirtyFlags & 0xbL;
        // Stays false when none of the three bits is set, but in that case the unit text is not
        // written.
        boolean itemUsedValue = false;
        String itemImageUrl;
        String itemName;
        Drawable winDrawable;
        int unitTextColor;
        String itemPriceText;
        int containerColor;
        if (itemOrLabelFlags != 0L) {
            // A label-only change (bit 2) skips the item fields and leaves them null. Those nulls
            // are never written, because their views update only under the mask 9.
            if ((dirtyFlags & 9L) != 0L && item != null) {
                itemImageUrl = item.getImageUrl();
                itemName = item.getName();
                itemPriceText = item.getPriceText();
            } else {
                itemImageUrl = null;
                itemName = null;
                itemPriceText = null;
            }
            // A null item or a null usedValue counts as not used.
            itemUsedValue = ViewDataBinding.safeUnbox(item != null ? item.getUsedValue() : null);
            if (itemOrLabelFlags != 0L) {
                dirtyFlags |= itemUsedValue ? 32L : 16L;
            }
            // A used item adds 0x80, 0x200 and 2048; an unused one adds 0x40, 0x100 and 1024.
            if ((dirtyFlags & 9L) != 0L) {
                long flagsWithColors;
                long drawableFlag;
                if (itemUsedValue) {
                    flagsWithColors = dirtyFlags | 0x80L | 0x200L;
                    drawableFlag = 2048L;
                } else {
                    flagsWithColors = dirtyFlags | 0x40L | 0x100L;
                    drawableFlag = 1024L;
                }
                dirtyFlags = flagsWithColors | drawableFlag;
            }
            // Example: an item whose usedValue is TRUE gets the black container, white unit text
            // and the win drawable. A null item, or one whose usedValue is null, gets yellow and
            // black and no drawable.
            if ((dirtyFlags & 9L) != 0L) {
                RoundableLayout container = roundedContainer;
                // A used item gets a black container, white unit text and the win drawable. An
                // unused item gets yellow, black text and no drawable.
                containerColor = itemUsedValue ? ViewDataBinding.getColorFromResource(container, com.a101.plus.R.color.black)
                        : ViewDataBinding.getColorFromResource(container, com.a101.plus.R.color.yellow);
                winDrawable = itemUsedValue ? AppCompatResources.getDrawable(unitText.getContext(), com.a101.plus.R.drawable.win_drawable) : null;
                unitTextColor = itemUsedValue ? ViewDataBinding.getColorFromResource(unitText, com.a101.plus.R.color.white)
                        : ViewDataBinding.getColorFromResource(unitText, com.a101.plus.R.color.black);
            } else {
                unitTextColor = 0;
                winDrawable = null;
                containerColor = 0;
            }
        } else {
            containerColor = 0;
            unitTextColor = 0;
            winDrawable = null;
            itemPriceText = null;
            itemImageUrl = null;
            itemName = null;
        }
        // Taken after the extra bits were ORed in. Those bits all lie above 0xb, so this mask
        // still keeps only item, label and first pass.
        long labelFlags = 0xbL & dirtyFlags;
        // A used item always shows the fixed "won" text in place of the label. A null label leaves
        // the unit text null.
        CharSequence unitTextValue = labelFlags != 0L ? itemUsedValue ? "Kazand\u0131n!" : label : null;
        // Only an item change or the first pass rewrites the image, colours, price and name; a
        // label-only change leaves them as they were.
        if ((dirtyFlags & 9L) != 0L) {
            ImageView image = thumbnail;
            // ic_thumbnail is passed along with the image URL to loadImage.
            ImageViewExtKt.loadImage(image, itemImageUrl, AppCompatResources.getDrawable(image.getContext(), com.a101.plus.R.drawable.ic_thumbnail));
            this.roundedContainer.setBackgroundColor(containerColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.unitText, winDrawable);
            this.unitText.setTextColor(unitTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if (labelFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSpannableText(Spannable label) {
        // A label change alone rebinds only the unit text, not the colours or the image.
        spannableText = label;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property callbacks are notified under the id 25 for the label and, in the item setter,
        // under the id 46.
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setProductItems(ProductItems item) {
        productItems = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can mark a bit.
        return false;
    }
}
