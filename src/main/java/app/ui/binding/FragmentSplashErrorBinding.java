/*
 * Abstract base for a layout with an action button, an image and two texts; it passes the binding
 * setup to BaseDataBinding and keeps the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;

/**
 * Base binding for a button row; of the views it receives, only actionButton is kept as a field.
 */
public abstract class FragmentSplashErrorBinding extends BaseDataBinding {
  public final A101Button a101Button;

  public FragmentSplashErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button actionButton, AppCompatImageView imageGo, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field takes the actionButton argument as given, so a null argument leaves it null.
    this.a101Button = actionButton;
  }
}
