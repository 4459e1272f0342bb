package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;
import com.cyrizo.a101.app.utils.Alignment;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Base binding for the login layout; the bindable state fields are null until the subclass setters
 * run.
 */
public abstract class AbstractLoginBinding extends BaseDataBinding {
  @NonNull
  public final A101Button loginButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundableLayout firstLayout;

  @NonNull
  public final RoundableLayout secondLayout;

  @NonNull
  public final RoundableLayout thirdLayout;

  @NonNull
  public final RoundableLayout fourthLayout;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  public Boolean loggedIn;

  @Bindable
  public Alignment userType;

  @Bindable
  public UserLoginCountResponsePayload userLoginCount;

  /**
   * Argument order must match the order the subclass pulls views from its bindings array, since
   * each is assigned by position.
   */
  public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button loginButton, AppCompatImageView firstImage, AppCompatImageView secondImage,
      LinearLayout container, RoundableLayout firstLayout, RoundableLayout secondLayout,
      RoundableLayout thirdLayout, RoundableLayout fourthLayout, AppCompatEditText emailInput,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  public abstract void setUserType(@Nullable Alignment userType);

  public abstract void setUserLoginCount(@Nullable UserLoginCountResponsePayload userLoginCount);
}
