/*
 * Abstract binding for a QR code screen. It keeps final references to six views and three
 * variables, a login flag, a title and a QrCodeViewModel, that a subclass sets and binds. The
 * getters return the protected fields exactly as the subclass stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel;

public abstract class QrCodeBinding extends BaseDataBinding {

  public final A101Button loginButton;

  public final AppCompatImageView qrImage;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descText;

  protected Boolean mLoginEnabled;

  protected String mTitle;

  protected QrCodeViewModel mViewModel;

  public QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button loginButton, AppCompatImageView qrImage, AppCompatImageView warningImage,
      LinearLayout container, RecyclerView recyclerView, AppCompatTextView descLabel,
      AppCompatTextView productsText, AppCompatTextView refreshText, AppCompatTextView timeText,
      AppCompatTextView titleText, AppCompatTextView productsLabel) {
    // Each field takes the parameter of the same name, except descText, which takes refreshText.
    // Parameter order decides which view each field receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.qrImage = qrImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descText = refreshText;
  }

  public abstract void setLoginEnabled(Boolean loginEnabled);

  public abstract void setTitle(String title);

  public abstract void setViewModel(QrCodeViewModel viewModel);

    /**
     * The value is a boxed Boolean, so it can be null before a subclass sets it.
     */
    public Boolean getLoginEnabled() {
        return mLoginEnabled;
    }

    public String getTitle() {
        return mTitle;
    }

    public QrCodeViewModel getViewModel() {
        return mViewModel;
    }
}
