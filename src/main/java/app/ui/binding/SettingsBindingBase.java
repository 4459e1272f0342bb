package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

/**
 * Base for the settings screen. Of the many views passed in, only the container, the three
 * switches and the description are stored.
 */
public abstract class SettingsBindingBase extends BaseDataBinding {
  public final ConstraintLayout container;

  public final SwitchMaterial switchEnablePushNotifications;

  public final SwitchMaterial switchPushCommunication;

  public final SwitchMaterial switchTargetedAd;

  public final AppCompatTextView tvDescription;

  /**
   * The arguments are positional and mostly share a type; a caller must pass all twenty-one views
   * in exactly this order.
   */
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
    this.container = container;
    this.switchEnablePushNotifications = switchEnablePushNotifications;
    this.switchPushCommunication = switchPushCommunication;
    this.switchTargetedAd = switchTargetedAd;
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

    protected SettingsViewModel mViewModel;

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
