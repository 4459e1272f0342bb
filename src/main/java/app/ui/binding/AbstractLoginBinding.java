/*
 * Holds the views of a login layout as final, non-null references, plus three bindable values: a
 * logged-in flag, an alignment and a login-count payload. Subclasses set those values through the
 * abstract setters. The constructor hands the binding component, root and field count to
 * BaseDataBinding, then stores each view. The getters read the protected fields directly, so each
 * returns whatever a subclass setter last stored, or null before the first set.
 */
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
import com.cyrizo.a101.app.utils.AlignmentUtils.Alignment;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class AbstractLoginBinding extends BaseDataBinding {
  @NonNull
  public final A101Button actionButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundableLayout leftLayout;

  @NonNull
  public final RoundableLayout centerLayout;

  @NonNull
  public final RoundableLayout rightLayout;

  @NonNull
  public final RoundableLayout loggedInLayout;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @Bindable
  protected Boolean loggedIn;

  @Bindable
  protected Alignment userType;

  @Bindable
  protected UserLoginCountResponsePayload userLoginCount;

  /**
   * Arguments map to fields by position, not by name. loginButton becomes actionButton. The first
   * through fourth layouts become leftLayout, centerLayout, rightLayout and loggedInLayout.
   * emailInput becomes inputEditText, and subtitleText becomes descriptionText. Callers must keep
   * this order.
   */
  public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      A101Button loginButton, AppCompatImageView firstImage, AppCompatImageView secondImage,
      LinearLayout container, RoundableLayout firstLayout, RoundableLayout secondLayout,
      RoundableLayout thirdLayout, RoundableLayout fourthLayout, AppCompatEditText emailInput,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = loginButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.leftLayout = firstLayout;
    this.centerLayout = secondLayout;
    this.rightLayout = thirdLayout;
    this.loggedInLayout = fourthLayout;
    this.inputEditText = emailInput;
    this.titleText = titleText;
    this.descriptionText = subtitleText;
  }

  /**
   * Each abstract setter pairs with a getter below that reads the matching protected field. The
   * setters are what keep those fields in step with the bound layout.
   */
  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  public abstract void setUserType(@Nullable Alignment userType);

  public abstract void setUserLoginCount(@Nullable UserLoginCountResponsePayload userLoginCount);

    /**
     * Returns null until a subclass setter has stored a value; the same holds for the other two
     * getters.
     */
    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public Alignment getUserType() {
        return userType;
    }

    public UserLoginCountResponsePayload getUserLoginCount() {
        return userLoginCount;
    }
}
