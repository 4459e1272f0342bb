/*
 * Shows a QrProduct's image in the layout's single image view. setProduct stores the product and
 * marks bit 1, and the constructor marks bit 2. Each executeBindings pass swaps the flags out
 * under the lock. If either bit is set, it hands the product's image URL to loadImage with the
 * thumbnail drawable as the fallback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewExtKt;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProduct;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a single image view to a QrProduct's image URL.
 */
public class QrProductBindingImpl extends QrProductBinding {
    /**
     * Bit 1 means the product changed and bit 2 means the first pass; the -1 start value lasts
     * only until the constructor body sets 2.
     */
    public long dirtyFlags = -1L;

    public QrProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // This layout is a lone image view, so one slot is enough and no id table is needed.
        super(bindingComponent, root, 0, (AppCompatImageView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 2 marks the first pass. The mask 3 then loads the placeholder even before a
            // product is set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String imageUrl = null;
        QrProduct product = this.mProduct;
        // The mask 3 covers both bits, so a new product and the first pass take the same path; for
        // example, flags of 2 give productFlags 2 and the image is loaded.
        long productFlags = dirtyFlags & 3L;
        // With no product, the URL stays null and loadImage is still called with the thumbnail
        // drawable as the fallback.
        if(productFlags != 0L && product != null) {
            imageUrl = product.getImageUrl();
        }

        if(productFlags != 0L) {
            ImageView view = this.imageView;
            ImageViewExtKt.loadImage(view, imageUrl, AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_thumbnail));
        }
    }

    @Override
    public void setProduct(QrProduct item) {
        // The product is stored before the bit is set, so a pass that sees bit 1 reads this
        // product or a newer one.
        this.mProduct = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // 59 is the generated property id for the product variable.
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
}
