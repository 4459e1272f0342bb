/*
 * Declares the five profile item views of a settings screen and a view model slot. The constructor
 * keeps the five items under numbered names and does not store the title text. A subclass
 * implements setViewModel, and getViewModel returns the mViewModel field only as the subclass
 * fills it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

/**
 * Base binding for the settings screen.
 */
public abstract class LegalTextBinding extends BaseDataBinding {
  public final A101ProfileItemComponent profileItemOne;

  public final A101ProfileItemComponent profileItemTwo;

  public final A101ProfileItemComponent profileItemThree;

  public final A101ProfileItemComponent profileItemFour;

  public final A101ProfileItemComponent profileItemFive;

  /**
   * The five item arguments share one type, so passing them in the wrong order still compiles but
   * puts titles and icons on the wrong rows.
   */
  public LegalTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101ProfileItemComponent profileDeleteUser, A101ProfileItemComponent profileInvolentAgrement,
      A101ProfileItemComponent profileLanguage, A101ProfileItemComponent profileSecurity,
      A101ProfileItemComponent profileTerm, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields follow constructor argument order: delete user, agreement, language, security,
    // then term.
    this.profileItemOne = profileDeleteUser;
    this.profileItemTwo = profileInvolentAgrement;
    this.profileItemThree = profileLanguage;
    this.profileItemFour = profileSecurity;
    this.profileItemFive = profileTerm;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

    protected SettingsViewModel mViewModel;

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
