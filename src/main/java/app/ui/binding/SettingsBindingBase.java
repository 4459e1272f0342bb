/*
 * Holds the settings layout's root, its three switches and the description text, plus a view model
 * that getViewModel returns. The constructor receives every view of the layout but keeps only
 * those five; the dividers, icons and other texts are dropped.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

public abstract class SettingsBindingBase extends BaseDataBinding {
  public final ConstraintLayout clRoot;

  public final SwitchMaterial switch1;

  public final SwitchMaterial switch2;

  public final SwitchMaterial switch3;

  public final AppCompatTextView descriptionText;

  public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider1, View divider2, View divider3,
      AppCompatImageView imEnablePushNotifications, AppCompatImageView imPushCommunication,
      AppCompatImageView imTargetedAd, SwitchMaterial switchEnablePushNotifications,
      SwitchMaterial switchPushCommunication, SwitchMaterial switchTargetedAd,
      AppCompatTextView tvDataProcessTitle,
      AppCompatTextView tvElectronicCommunicationText,
      AppCompatTextView tvElectronicCommunicationTitle, AppCompatTextView tvPushTitle,
      AppCompatTextView tvRelatedDocuments, AppCompatTextView tvDescription,
      AppCompatTextView tvTargetedAdText, AppCompatTextView tvTargetedAdTextTitle,
      AppCompatTextView tvTargetedAdTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = container;
    // switch1 is the enable-push-notifications switch, switch2 the push-communication switch and
    // switch3 the targeted-ad switch. descriptionText is tvDescription.
    this.switch1 = switchEnablePushNotifications;
    this.switch2 = switchPushCommunication;
    this.switch3 = switchTargetedAd;
    this.descriptionText = tvDescription;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

    /**
     * Starts null until a subclass assigns it, so getViewModel can return null.
     */
    protected SettingsViewModel mViewModel;

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
