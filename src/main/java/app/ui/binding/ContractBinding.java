/*
 * Exposes a text view and a web view for a contract screen, and holds a ShowContractViewModel that
 * concrete subclasses set through setViewModel and that getViewModel returns. The constructor
 * forwards the binding component, root and field count to BaseDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel;

public abstract class ContractBinding extends BaseDataBinding {
  public final AppCompatTextView contractText;

  public final WebView contractWebView;

  /**
   * Stays null until a subclass's setViewModel fills it.
   */
  protected ShowContractViewModel viewModel;

  public ContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contractText, WebView contractWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractText = contractText;
    this.contractWebView = contractWebView;
  }

  public abstract void setViewModel(ShowContractViewModel viewModel);

    public ShowContractViewModel getViewModel() {
        return viewModel;
    }
}
