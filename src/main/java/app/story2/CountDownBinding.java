/*
 * Holds direct references to a countdown layout's root ConstraintLayout and its countdown
 * TextView, both passed in already resolved by the concrete binding; no bound variables are
 * declared.
 */
package app.story2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownBinding extends app.ui.binding.BaseDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvCountDown;

  /**
   * The local field count goes to the base binding unchanged, and this class keeps only the two
   * view references.
   */
  public CountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCountDown = tvCountDown;
  }
}
