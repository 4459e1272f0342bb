/*
 * Binds a product card. A ProductItems object fills images, texts, visibility and a web-view
 * description, a Spannable description fills a separate text view, and the buy button and the
 * product image tint are set once. Each setter stores its value, sets bit 1 (description) or 2
 * (product) and requests a rebind. executeBindings copies and clears the flags under a lock and
 * refreshes each group by mask: 6 for product, 5 for description, and 4 alone for the one-time
 * setup. The constructor sets only bit 4, which every mask contains.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewExtKt;
import app.binding.adapters.ViewExtKt;
import app.dialog.WebViewSetupKt;
import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class ProductCardBinding extends ProductDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image container is found by id, at slot 10 of the eleven mapped slots; the rest
        // come from binding tags.
        sViewsWithIds.put(R.id.rl_image, 10);
    }

    // views
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatImageView ivThumbnail;
    // status bits
    public long mDirtyFlags = -1L;

    public ProductCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (A101Button) bindings[9]
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (ImageView) bindings[5]
                , (RoundableLayout) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (WebView) bindings[8]
        );
        this.buyButton.setTag(null);
        this.contentLayout.setTag(null);
        this.productImage.setTag(null);
        this.badgeImage.setTag(null);
        this.thumbnail.setTag(null);
        // ivThumbnail and tvPrice are fields of this class, so they are assigned from the mapped
        // array here, after the parent has taken its views.
        this.ivThumbnail = (AppCompatImageView) bindings[3];
        this.ivThumbnail.setTag(null);
        this.tvPrice = (AppCompatTextView) bindings[4];
        this.tvPrice.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionWebView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        Spannable description = this.description;
        ProductItems product = this.product;
        // Local Variables
        Boolean productUsedVal = null;
        String productPriceTextVal = null;
        String productNameVal = null;
        String productHeaderVal = null;
        String productDynamicLinkVal = null;
        String productImageUrlVal = null;
        boolean productUsedValBoolean = false;
        boolean productHeaderValJavaLangStringR = false;
        boolean productDynamicLinkValJavaLangObjectNull = false;
        boolean priceFlag = false;
        String productDescriptionVal = null;
        boolean nameFlag = false;

        if ((dirtyFlags & 6) != 0) {
            // A null product leaves every value null: used unboxes to false, both null checks are
            // false and the web view is configured with a null description.
            if (product != null) {
                // read product.used
                productUsedVal = product.getUsedValue();
                // read product.priceText
                productPriceTextVal = product.getPriceText();
                // read product.name
                productNameVal = product.getName();
                // read product.header
                productHeaderVal = product.getHeader();
                // read product.dynamicLink
                productDynamicLinkVal = product.getDynamicLink();
                // read product.imageUrl
                productImageUrlVal = product.getImageUrl();
                // read product.description
                productDescriptionVal = product.getDescription();
            }
            productUsedValBoolean = ViewDataBinding.safeUnbox(productUsedVal);
            // read product.header != null
            productHeaderValJavaLangStringR = (productHeaderVal != null);
            // read product.dynamicLink != null
            productDynamicLinkValJavaLangObjectNull = (productDynamicLinkVal) != (null);
            // Bit 0x10 marks a non-null header so that its length is read only then; bit 0x8 marks
            // the null case and leaves priceFlag false.
            if ((dirtyFlags & 6) != 0) {
                if (productHeaderValJavaLangStringR) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read product.header.length() > 0
            priceFlag = (productHeaderVal != null ? productHeaderVal.length() : 0) > 0;
        }
        if ((0x6L & dirtyFlags) != 0) {
            // tvPrice is shown only for a non-empty header. Example: a null or empty header hides
            // it, while a three-character header shows it.
            nameFlag = productHeaderValJavaLangStringR && priceFlag;
        }

        if ((dirtyFlags & 4L) != 0) {
            // Runs only on the first pass, because no setter sets bit 4; the button label is a
            // fixed literal.
            A101Button.applyState(this.buyButton, true, "Ma\u011fazalar\u0131 G\u00f6r");
            ImageViewExtKt.setTint(this.productImage, false, ViewDataBinding.getColorFromResource(this.productImage, R.color.raven));
        }
        // The badge shows whenever the product has any non-null dynamic link.
        if ((dirtyFlags & 6) != 0) {
            // read product.dynamicLink != null
            ViewExtKt.setVisible(this.badgeImage, productDynamicLinkValJavaLangObjectNull);
            // read product.used
            ViewExtKt.setVisible(this.thumbnail, productUsedValBoolean);
            // The ic_thumbnail drawable is passed along with the url, and the url is null when the
            // product is null.
            ImageViewExtKt.loadImage(this.ivThumbnail, productImageUrlVal, AppCompatResources.getDrawable(this.ivThumbnail.getContext(), R.drawable.ic_thumbnail));
            ViewExtKt.setVisible(this.tvPrice, nameFlag);
            TextBindingAdapter.setText(this.titleText, productPriceTextVal);
            TextBindingAdapter.setText(this.priceText, productNameVal);
            WebViewSetupKt.configureWebView(this.descriptionWebView, productDescriptionVal);
        }
        if ((dirtyFlags & 5) != 0) {
            // A description-only change arrives with mask 5 matching and mask 6 clear, so tvPrice
            // gets new text but keeps the visibility set by the last product pass.
            TextBindingAdapter.setText(this.tvPrice, description);
        }
    }

    @Override
    public void setDescription(@Nullable Spannable Description) {
        // Stored before the flag is raised, so the pass that clears bit 1 already sees the new
        // value.
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductItems Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so this never handles a change.
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }
}
