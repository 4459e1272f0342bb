/*
 * Abstract binding base holding one image view and a QR product whose storage is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrProduct;

public abstract class QrProductBinding extends BaseDataBinding {
    public final AppCompatImageView imageView;

    protected QrProduct mProduct;

    public QrProductBinding(Object bindingComponent, View root, int locationId, AppCompatImageView imageView) {
        super(bindingComponent, root, locationId);
        this.imageView = imageView;
    }

    public abstract void setProduct(QrProduct product);

    public QrProduct getProduct() {
        // Returns whatever a subclass stored in mProduct; it is null until a setProduct
        // implementation assigns it.
        return mProduct;
    }
}
