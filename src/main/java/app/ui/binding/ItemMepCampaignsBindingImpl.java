/*
 * Binds a product card. productItem drives the image, name, price, badge colour and the status
 * line's colour and icon. spannable supplies the status text unless the item counts as used.
 * Setters raise a dirty bit (0x1 productItem, 0x2 spannable) and request a rebind. The constructor
 * seeds the initial-pass bit 0x8. executeBindings takes the bits under the lock and updates only
 * the views whose mask matches.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.adapters.ImageViewExtKt;

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import com.a101.plus.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ItemMepCampaignsBindingImpl extends ItemMepCampaignsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only rl_image is mapped by id (slot 6); slots 0 to 5 are tagged views.
    sViewsWithIds.put(R.id.rl_image, 6);
  }

  /**
   * Starts with every bit set, so bindings are reported pending until the constructor narrows it
   * to 0x8.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 2, the status line, which shows either the spannable or the fixed used text.
   */
  public final AppCompatTextView statusText;

  /**
   * Slot 3, loaded from the item's image URL.
   */
  public final AppCompatImageView productImage;

  public ItemMepCampaignsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: six tagged views plus rl_image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the base constructor.
  private ItemMepCampaignsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping: 0 container, 6 rl_image, 1 badgeLayout, 5 nameText, 4 priceText.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6],
        (RoundableLayout) bindings[1], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[4]);
    this.container.setTag(null);
    // These two views are kept here because the base constructor does not take them.
    this.statusText = (AppCompatTextView) bindings[2];
    this.statusText.setTag(null);
    this.productImage = (AppCompatImageView) bindings[3];
    this.productImage.setTag(null);
    this.badgeLayout.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x8 is the initial-pass bit; the masks 0x9 and 0xb include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductItems productItemValue = productItem;
    java.lang.CharSequence spannableValue = spannable;
    java.lang.String productItemImageUrl = null;
    java.lang.String productItemPriceText = null;
    java.lang.String productItemName = null;
    int colorBlack = 0;
    // Defaults to false, so text and colours fall back to the not-used case when the item is
    // absent.
    boolean usedValue = false;
    int colorWhite = 0;
    Drawable winDrawable = null;
    java.lang.CharSequence statusTextValue = null;
    // 0xb = productItem (0x1), spannable (0x2) and the initial pass (0x8). A spannable change
    // alone updates only the status text.
    if ((dirtyFlags & 0xbL) != 0) {
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null item all three strings stay null, so name and price are set to null
                // text.
                if (productItemValue != null) {
                    // read productItem.imageUrl
                    productItemImageUrl = productItemValue.getImageUrl();
                    // read productItem.priceText
                    productItemPriceText = productItemValue.getPriceText();
                    // read productItem.name
                    productItemName = productItemValue.getName();
                }
        }

        // A null item or a null used value counts as not used.
        usedValue = safeUnbox((productItemValue != null) ? productItemValue.getUsedValue() : null);
        // Bits 0x10 to 0x800 lie outside every mask tested below, so they never change which views
        // update.
        if((dirtyFlags & 0xbL) != 0) {
            if(usedValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(usedValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Despite their names, colorBlack and colorWhite switch colours: used gives a black
            // badge and white status text, otherwise a yellow badge and black text.
            colorBlack = usedValue ? getColorFromResource(this.badgeLayout, R.color.black) : getColorFromResource(this.badgeLayout, R.color.yellow);
            colorWhite = usedValue ? getColorFromResource(this.statusText, R.color.white) : getColorFromResource(this.statusText, R.color.black);
            // Used items get the win drawable on the status text; otherwise null is passed, so no
            // drawable is set.
            winDrawable = usedValue ? AppCompatResources.getDrawable(this.statusText.getContext(), R.drawable.win_drawable) : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When used, the fixed string replaces the spannable; otherwise the spannable is
            // shown, and it may be null.
            statusTextValue = usedValue ? "Kazand\u0131n!" : spannableValue;
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Trace for setSpannable alone: the flags are 0x2, so 0x9 fails and this block is skipped,
      // while 0xb passes and only the status text is rewritten.
      TextBindingAdapter.setDrawable(this.statusText, winDrawable);
      this.statusText.setTextColor(colorWhite);
      // With a null item the URL is null and loadImage gets the thumbnail drawable as its
      // fallback.
      ImageViewExtKt.loadImage(this.productImage, productItemImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_thumbnail));
      this.badgeLayout.setBackgroundColor(colorBlack);
      TextBindingAdapter.setText(this.nameText, productItemName);
      TextBindingAdapter.setText(this.priceText, productItemPriceText);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // This runs under 0xb, not 0x9, so the status text also updates when only the spannable
      // changes.
      TextBindingAdapter.setText(this.statusText, statusTextValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }

  @Override
  public void setSpannable(Spannable Spannable) {
    this.spannable = Spannable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setProductItem(ProductItems ProductItem) {
    this.productItem = ProductItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
}
