/*
 * Base binding for a layout with a container and a single text label. It adds no bindable state,
 * only the two view references stored after the BaseDataBinding constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class AbstractRoundableTextBinding extends BaseDataBinding {
  @NonNull
  public final RoundableLayout container;

  @NonNull
  public final TextView label;

  public AbstractRoundableTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundableLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }
}
