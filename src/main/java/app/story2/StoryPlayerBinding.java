/*
 * Abstract binding for a story player screen. It holds the next, previous and close buttons, a
 * progress bar, a title text and a WebView, plus a protected StoryViewModel that the subclass sets
 * through setViewModel and that getViewModel returns.
 */
package app.story2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.StoryViewModel;

public abstract class StoryPlayerBinding extends app.ui.binding.BaseDataBinding {
  public final ImageView nextButton;

  public final ImageView previousButton;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final WebView webView;

  public final ImageView closeButton;

  protected StoryViewModel mViewModel;

  /**
   * The argument order differs from the field order: the close button comes third, before the
   * progress bar.
   */
  public StoryPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextButton, ImageView previousButton, ImageView closeButton, ProgressBar progressBar,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setViewModel(StoryViewModel viewModel);

    public StoryViewModel getViewModel() {
        return mViewModel;
    }
}
