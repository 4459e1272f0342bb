/*
 * Declares the typed view fields and two bound variables for a product detail layout: a
 * description Spannable and a ProductItems value. Subclasses supply the views through the
 * constructor and implement setDescription and setProduct. getDescription and getProduct return
 * the protected fields directly, and each is null until a value is assigned.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ProductDetailBinding extends BaseDataBinding {

  @NonNull
  public final A101Button buyButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final WebView descriptionWebView;

  /**
   * Both variables are nullable and start as null under Java field defaults; the getters hand them
   * back with no copy.
   */
  @Nullable
  protected Spannable description;
  @Nullable
  protected ProductItems product;

  /**
   * productTitle and productPrice are stored as titleText and priceText, so callers must pass the
   * title view before the price view.
   */
  public ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button buyButton, RelativeLayout contentLayout, AppCompatImageView productImage,
      AppCompatImageView badgeImage, ImageView thumbnail, RoundableLayout icon,
      AppCompatTextView productTitle, AppCompatTextView productPrice, WebView descriptionWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.thumbnail = thumbnail;
    this.titleText = productTitle;
    this.priceText = productPrice;
    this.descriptionWebView = descriptionWebView;
  }

  /**
   * Subclasses decide how a new description reaches the views; the annotation allows null.
   */
  public abstract void setDescription(@Nullable Spannable description);

  public abstract void setProduct(@Nullable ProductItems product);

    public Spannable getDescription() {
        return description;
    }

    public ProductItems getProduct() {
        return product;
    }
}
