/*
 * Base for a consent checkbox row. It keeps the checkbox view plus the consent, its index and the
 * home view model; subclasses store these three through the abstract setters and the getters
 * return them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentDefinitions;

public abstract class ConsentBindingBase extends BaseDataBinding {
  public final AppCompatCheckBox checkBox;

  /**
   * These three start null, so each getter returns null until a subclass assigns the field.
   */
  protected ConsentDefinitions mConsent;

  protected Integer mIndex;

  protected HomeViewModel mHomeViewModel;

  public ConsentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkbox;
  }

  public abstract void setConsent(ConsentDefinitions consent);

  public abstract void setIndex(Integer index);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public ConsentDefinitions getConsent() {
        return mConsent;
    }

    public Integer getIndex() {
        return mIndex;
    }

    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }
}
