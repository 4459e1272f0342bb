/*
 * Binds three variables, a logged-in flag, an alignment and a login-count payload, onto views
 * inherited from AbstractLoginBinding plus three image views held here. Each setter stores its
 * value, sets one bit in mDirtyFlags and schedules a binding pass. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The constructor sets bit 0x8
 * so that the first pass writes every view. Setters and the binding pass share the flags, and they
 * read and write them only inside synchronized blocks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewExtKt;
import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;
import com.cyrizo.a101.app.utils.AlignmentUtils;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import androidx.appcompat.content.res.AppCompatResources;

public class AlignedPayloadBinding extends AbstractLoginBinding {

  /**
   * Gives mapBindings the array slot of each view it finds by id: ic_close at 12, iv_icon at 13
   * and ll_container at 14. The private constructor casts those slots to the matching view types.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.a101.plus.R.id.ic_close, 12);
    sViewsWithIds.put(com.a101.plus.R.id.iv_icon, 13);
    sViewsWithIds.put(com.a101.plus.R.id.ll_container, 14);
  }

  // views
  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageThree;

  public final AppCompatImageView imageTwo;

  // runtime: bit flags of variables changed since the last binding pass
  public long mDirtyFlags = -1L;

  public AlignedPayloadBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Fifteen slots cover every index the private constructor reads, 0 through 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private AlignedPayloadBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order in this call must match the superclass constructor's parameter order. A mismatch
    // either throws ClassCastException or puts the wrong view of the same type in a field.
    super(bindingComponent, root, 0, (A101Button) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[13], (LinearLayout) bindings[14], (RoundableLayout) bindings[4], (RoundableLayout) bindings[2], (RoundableLayout) bindings[6], (RoundableLayout) bindings[9], (AppCompatEditText) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1]);
    // Clearing each tag removes the marker that mapBindings used to locate the view.
    this.actionButton.setTag(null);
    ((RoundableLayout) bindings[0]).setTag(null);
    this.imageOne = (AppCompatImageView) bindings[3];
    this.imageOne.setTag(null);
    this.imageThree = (AppCompatImageView) bindings[7];
    this.imageThree.setTag(null);
    this.imageTwo = (AppCompatImageView) bindings[5];
    this.imageTwo.setTag(null);
    this.centerLayout.setTag(null);
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    this.loggedInLayout.setTag(null);
    this.inputEditText.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root under the dataBinding id so that it can be looked up from
    // the view later.
    root.setTag(com.a101.plus.R.id.dataBinding, this);
    // Every mask tested in executeBindings (0x9, 0xe, 0xa, 0xc) includes 0x8. The first pass
    // therefore writes all views even if no setter has run.
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter running during the pass sets fresh
    // bits, and those wait for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final Boolean loggedIn = this.loggedIn;
    float loggedInMargin = 0.0F;
    AlignmentUtils.Alignment userType = this.userType;
    UserLoginCountResponsePayload userLoginCount = this.userLoginCount;
    boolean ymargin20ymargin40;
    // Runs when loggedIn changed or on the first pass. safeUnbox turns a null Boolean into false,
    // so null acts as logged out: margin40 is chosen, and loggedInLayout and descriptionText
    // receive false.
    if ((dirtyFlags & 0x9L) != 0) {
      // read loggedIn ? @dimen/margin20 : @dimen/margin40
      ymargin20ymargin40 = ViewDataBinding.safeUnbox(loggedIn);
      if ((dirtyFlags & 0x9L) != 0) {
        if (ymargin20ymargin40) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // getDimension returns pixels as a float, taken through the button's resources. True picks
      // margin20 and false picks margin40.
      loggedInMargin = actionButton.getResources().getDimension(ymargin20ymargin40
                  ? com.a101.plus.R.dimen.margin20
                  : com.a101.plus.R.dimen.margin40);
    }
    else {
      // This default is never read, because every use of it sits behind the same 0x9 test.
      ymargin20ymargin40 = false;
    }
    java.lang.String userLoginCountHint;
    java.lang.String userLoginCountTitle;
    java.lang.String userLoginCountMediaLinkThree;
    java.lang.String userLoginCountMediaLinkTwo;
    java.lang.String userLoginCountDescription;
    java.lang.String userLoginCountMediaLinkOne;
    java.lang.String userLoginCountButtonText;
    boolean userTypeNotNull;
    int colorBlackBlackWhiteUserTypeEqualsCENTERUserTypeEqualsCENTERViewDataBindingGNOWhiteWhite;
    int colorBlackBlackWhiteUserTypeEqualsLEFTUserTypeEqualsLEFTViewDataBindingGNOWhiteWhite;
    int colorBlackBlackWhiteUserTypeEqualsRIGHTUserTypeEqualsRIGHTViewDataBindingGPWhiteWhite;
    // Entered when userType, userLoginCount or the full-bind bit changed. The button text is read
    // here because the button update below depends on both the alignment and the payload.
    if ((dirtyFlags & 0xeL) != 0) {
      userTypeNotNull = userType != null;
      if ((dirtyFlags & 0xeL) != 0) {
        if (userTypeNotNull) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if (userLoginCount != null) {
        userLoginCountButtonText = userLoginCount.getButtonText();
      }
      else {
        userLoginCountButtonText = null;
      }
      if ((dirtyFlags & 0xaL) != 0) {
        // Example: RIGHT makes only userTypeEqualsRIGHT true, so rightLayout gets black and the
        // other two get white. A null userType matches none of the three constants, so all three
        // get white.
        boolean userTypeEqualsCENTER = userType == AlignmentUtils.Alignment.CENTER;
        boolean userTypeEqualsRIGHT = userType == AlignmentUtils.Alignment.RIGHT;
        boolean userTypeEqualsLEFT = userType == AlignmentUtils.Alignment.LEFT;
        if ((dirtyFlags & 0xaL) != 0) {
          if (userTypeEqualsCENTER) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        if ((dirtyFlags & 0xaL) != 0) {
          if (userTypeEqualsRIGHT) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0xaL) != 0) {
          if (userTypeEqualsLEFT) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
        // the layout matching the alignment is black, the others white
        colorBlackBlackWhiteUserTypeEqualsCENTERUserTypeEqualsCENTERViewDataBindingGNOWhiteWhite = userTypeEqualsCENTER
                    ? ViewDataBinding.getColorFromResource(centerLayout, com.a101.plus.R.color.black)
                    : ViewDataBinding.getColorFromResource(centerLayout, com.a101.plus.R.color.white);
        colorBlackBlackWhiteUserTypeEqualsRIGHTUserTypeEqualsRIGHTViewDataBindingGPWhiteWhite = userTypeEqualsRIGHT
                    ? ViewDataBinding.getColorFromResource(rightLayout, com.a101.plus.R.color.black)
                    : ViewDataBinding.getColorFromResource(rightLayout, com.a101.plus.R.color.white);
        colorBlackBlackWhiteUserTypeEqualsLEFTUserTypeEqualsLEFTViewDataBindingGNOWhiteWhite = userTypeEqualsLEFT
                    ? ViewDataBinding.getColorFromResource(leftLayout, com.a101.plus.R.color.black)
                    : ViewDataBinding.getColorFromResource(leftLayout, com.a101.plus.R.color.white);
      }
      else {
        // When bit 0xa is clear the background updates below are skipped, so these zeros are never
        // written.
        colorBlackBlackWhiteUserTypeEqualsLEFTUserTypeEqualsLEFTViewDataBindingGNOWhiteWhite = 0;
        colorBlackBlackWhiteUserTypeEqualsRIGHTUserTypeEqualsRIGHTViewDataBindingGPWhiteWhite = 0;
        colorBlackBlackWhiteUserTypeEqualsCENTERUserTypeEqualsCENTERViewDataBindingGNOWhiteWhite = 0;
      }
      // If only userType changed, this block still runs but takes the else branch. The nulls set
      // there are not applied, because the image and text updates need bit 0xc.
      if ((dirtyFlags & 0xcL) != 0 && userLoginCount != null) {
        userLoginCountMediaLinkTwo = userLoginCount.getAnswerTwoImageUrl();
        userLoginCountTitle = userLoginCount.getTitle();
        userLoginCountMediaLinkThree = userLoginCount.getAnswerThreeImageUrl();
        userLoginCountDescription = userLoginCount.getTextBoxTitle();
        userLoginCountMediaLinkOne = userLoginCount.getAnswerOneImageUrl();
        userLoginCountHint = userLoginCount.getTextBoxPlaceHolderText();
      }
      else {
        // On a payload change with a null userLoginCount, these nulls are bound: each loadImage
        // call gets a null link along with ic_thumbnail, and the hint and both texts receive null.
        userLoginCountMediaLinkOne = null;
        userLoginCountMediaLinkTwo = null;
        userLoginCountMediaLinkThree = null;
        userLoginCountHint = null;
        userLoginCountDescription = null;
        userLoginCountTitle = null;
      }
    }
    else {
      // Defaults for a pass with none of the 0xe bits set. Masks 0xa and 0xc are subsets of 0xe,
      // so every update that would read these is skipped.
      userLoginCountButtonText = null;
      userLoginCountMediaLinkOne = null;
      userLoginCountMediaLinkTwo = null;
      userLoginCountMediaLinkThree = null;
      userLoginCountHint = null;
      userLoginCountDescription = null;
      userLoginCountTitle = null;
      colorBlackBlackWhiteUserTypeEqualsCENTERUserTypeEqualsCENTERViewDataBindingGNOWhiteWhite = 0;
      colorBlackBlackWhiteUserTypeEqualsLEFTUserTypeEqualsLEFTViewDataBindingGNOWhiteWhite = 0;
      colorBlackBlackWhiteUserTypeEqualsRIGHTUserTypeEqualsRIGHTViewDataBindingGPWhiteWhite = 0;
      userTypeNotNull = false;
    }
    // The margin and both visibilities come from the same unboxed loggedIn value, so they always
    // change together.
    if ((dirtyFlags & 0x9L) != 0) {
      ViewExtKt.setTopMargin(actionButton, loggedInMargin);
      ViewExtKt.setVisible(loggedInLayout, ymargin20ymargin40);
      ViewExtKt.setVisible(descriptionText, ymargin20ymargin40);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // applyState receives whether any alignment is set and the payload's button text. It reruns
      // when either of them changes.
      A101Button.applyState(actionButton, userTypeNotNull, userLoginCountButtonText);
    }
    // Each image gets its own answer image URL along with the ic_thumbnail drawable. The three
    // calls differ only in the view and the link.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageViewExtKt.loadImage(imageOne,
            userLoginCountMediaLinkOne,
            AppCompatResources.getDrawable(imageOne.getContext(),
                    com.a101.plus.R.drawable.ic_thumbnail));
      ImageViewExtKt.loadImage(imageTwo,
            userLoginCountMediaLinkTwo,
            AppCompatResources.getDrawable(imageTwo.getContext(),
                    com.a101.plus.R.drawable.ic_thumbnail));
      ImageViewExtKt.loadImage(imageThree,
            userLoginCountMediaLinkThree,
            AppCompatResources.getDrawable(imageThree.getContext(),
                    com.a101.plus.R.drawable.ic_thumbnail));
      inputEditText.setHint(userLoginCountHint);
      TextBindingAdapter.setText(descriptionText, userLoginCountDescription);
      TextBindingAdapter.setText(titleText, userLoginCountTitle);
    }
    // All three backgrounds are rewritten together, so when userType equals LEFT, CENTER or RIGHT
    // exactly one layout is black.
    if ((dirtyFlags & 0xaL) != 0) {
      centerLayout.setBackgroundColor(colorBlackBlackWhiteUserTypeEqualsCENTERUserTypeEqualsCENTERViewDataBindingGNOWhiteWhite);
      leftLayout.setBackgroundColor(colorBlackBlackWhiteUserTypeEqualsLEFTUserTypeEqualsLEFTViewDataBindingGNOWhiteWhite);
      rightLayout.setBackgroundColor(colorBlackBlackWhiteUserTypeEqualsRIGHTUserTypeEqualsRIGHTViewDataBindingGPWhiteWhite);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the constructor's full-bind bit before the first pass.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLoggedIn(Boolean LoggedIn) {
    // Assigns the field, sets bit 0x1 under the lock, notifies property observers and schedules a
    // pass. Setting an equal value again still causes a pass.
    this.loggedIn = LoggedIn;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public void setUserType(AlignmentUtils.Alignment userType) {
    // Bit 0x2 drives the background colors and the button state.
    this.userType = userType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public void setUserLoginCount(UserLoginCountResponsePayload userLoginCount) {
    // Bit 0x4 drives the images, the hint, both texts and the button state.
    this.userLoginCount = userLoginCount;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
