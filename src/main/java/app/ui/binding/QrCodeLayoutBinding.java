/*
 * Concrete QR code binding. It switches between a content container and an empty container by
 * loginEnabled, fills a RecyclerView from the view model's observable product list and writes the
 * title into descText. Setters and the observed qrProducts field set bits in mDirtyFlags: 0x1 for
 * products content, 0x2 for loginEnabled, 0x4 for title and 0x8 for viewModel. The constructor
 * adds 0x10 to force a full first pass. executeBindings takes and clears the bits under the lock
 * and refreshes only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel;
import qrcode.QrProductAdapter;
import ui.support.ListUtils;

import java.util.List;

public class QrCodeLayoutBinding extends QrCodeBinding {

  /**
   * Slots 6 to 12 are located by these view ids. The constructor casts every slot, 0 to 12, to its
   * view type.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.a101.plus.R.id.tv_title, 6);
    sViewsWithIds.put(com.a101.plus.R.id.tv_desc, 7);
    sViewsWithIds.put(com.a101.plus.R.id.tv_time, 8);
    sViewsWithIds.put(com.a101.plus.R.id.tv_refresh_qr, 9);
    sViewsWithIds.put(com.a101.plus.R.id.iv_qr, 10);
    sViewsWithIds.put(com.a101.plus.R.id.iv_warning, 11);
    sViewsWithIds.put(com.a101.plus.R.id.tv_products, 12);
  }

  // views
  public final ConstraintLayout emptyContainer;

  // runtime: bit flags of variables changed since the last binding pass
  public long mDirtyFlags = -1L;

  public QrCodeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private QrCodeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0, which executeBindings points at
    // viewModel.qrProducts.
    super(bindingComponent, root, 1, (A101Button) bindings[2], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]);
    this.loginButton.setTag(null);
    this.container.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.emptyContainer = (ConstraintLayout) bindings[3];
    this.emptyContainer.setTag(null);
    this.recyclerView.setTag(null);
    this.descText.setTag(null);
    root.setTag(com.a101.plus.R.id.dataBinding, this);
    synchronized (this) {
      // 0x10 is the full-bind bit. Only the constructor sets it, and it alone triggers the login
      // button text binding.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelQrProducts((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelQrProducts(androidx.databinding.ObservableField ViewModelQrProducts, int fieldId) {
    // Field id 0 is the whole-value notice an ObservableField sends on set, and other ids are
    // ignored. Returning true after setting 0x1 asks the framework for a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final java.lang.Boolean loginEnabled = this.mLoginEnabled;
    java.lang.String title = this.mTitle;
    QrCodeViewModel viewModel = this.mViewModel;
    boolean viewModelQrProductsViewModelQrProductsSizeEnabledViewDataB = false;
    boolean enabledGNOEnabled;
    boolean loginEnabledEnabled;

    // Mask 0x12 means loginEnabled changed or this is the first pass. A null loginEnabled unboxes
    // to false.
    if ((dirtyFlags & 0x12L) != 0) {
        // read loginEnabled and !loginEnabled
        enabledGNOEnabled = ViewDataBinding.safeUnbox(loginEnabled);
        loginEnabledEnabled = !enabledGNOEnabled;
    }
    else {
        enabledGNOEnabled = false;
        loginEnabledEnabled = false;
    }
    List viewModelQrProductsViewModelQrProducts;
    // Mask 0x19 covers a products change, a new view model or the first pass.
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.ObservableField viewModelQrProducts;
        if (viewModel != null) {
          // read viewModel.qrProducts
          viewModelQrProducts = viewModel.qrProducts;
        }
        else {
          viewModelQrProducts = null;
        }
        // Points observable slot 0 at the current view model's qrProducts. With a null view model
        // the slot is cleared, so a replaced model's list no longer triggers rebinds.
        updateRegistration(0, viewModelQrProducts);

        if (viewModelQrProducts != null) {
          // read viewModel.qrProducts.get()
          viewModelQrProductsViewModelQrProducts = (List) viewModelQrProducts.get();
        }
        else {
          viewModelQrProductsViewModelQrProducts = null;
        }

        // read viewModel.qrProducts.get().size()
        int viewModelQrProductsViewModelQrProductsSize = ((viewModelQrProductsViewModelQrProducts) != null) ? viewModelQrProductsViewModelQrProducts.size() : 0;
        // read viewModel.qrProducts.get().size() > 0
        if ((viewModelQrProductsViewModelQrProductsSize) > (0)) {
          // Reached only for a non-empty list: 3 products give size 3 > 0. A null or empty list
          // leaves the flag false.
          viewModelQrProductsViewModelQrProductsSizeEnabledViewDataB = true;
        }
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModelQrProductsViewModelQrProductsSizeEnabledViewDataB) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    else {
        viewModelQrProductsViewModelQrProducts = null;
    }
    // The products bits are kept here for both the null-out step and the adapter update below.
    long qrProductsDirty = 0x19L & dirtyFlags;
    // an empty product list is bound as null
    if (qrProductsDirty == 0 || !viewModelQrProductsViewModelQrProductsSizeEnabledViewDataB) {
        viewModelQrProductsViewModelQrProducts = null;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The button text comes from the txt_login string resource and is written only on the first
      // pass.
      ButtonBindingAdapters.bindButtonText(this.loginButton, com.a101.plus.R.string.txt_login, this.loginButton, true);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // container gets the negation and emptyContainer gets the value itself, so the two always
      // receive opposite values. Example: loginEnabled true gives container false and
      // emptyContainer true.
      ViewExtKt.setVisible(this.container, loginEnabledEnabled);
      ViewExtKt.setVisible(this.emptyContainer, enabledGNOEnabled);
    }
    if (qrProductsDirty != 0) {
      RecyclerView productsView = this.recyclerView;
      // An empty or null list removes the adapter, so no old products stay visible.
      if (ListUtils.isNotNullOrEmpty(viewModelQrProductsViewModelQrProducts)) {
        // A new QrProductAdapter is built on each products change; the old adapter is not updated.
        productsView.setAdapter(new QrProductAdapter(viewModelQrProductsViewModelQrProducts));
      } else {
        productsView.setAdapter(null);
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The title goes to descText, the view stored from the refreshText parameter.
      TextBindingAdapter.setText(this.descText, title);
    }
  }

  @Override
  public void setLoginEnabled(Boolean LoginEnabled) {
    // Bit 0x2 reaches only the two container visibilities.
    this.mLoginEnabled = LoginEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public void setViewModel(QrCodeViewModel ViewModel) {
    // Bit 0x8 falls under mask 0x19, so a new view model re-registers its qrProducts and rebuilds
    // the adapter.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

}
