/*
 * Binds a RecipeMedia value to a card. The media's name goes to a title text and its cover image
 * URL to a thumbnail, while a Boolean enlarged flag picks the container's bottom margin. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies the property and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose inputs changed: bit 0x1 is media, 0x2 is enlarged and 0x4 is the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class RecipeVideoBinding extends ItemRecipeBinding {

  /**
   * Only the image wrapper and the play icon are found by id, at slots 3 and 4. mapBindings fills
   * slots 0 to 2 of the 5 without this table.
   */
  public static final SparseIntArray sViewsWithIds
      = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_image, 3);
    sViewsWithIds.put(R.id.iv_recipe_play, 4);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  // dirty flag
  public long mDirtyFlags = -1;

  public RecipeVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RecipeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
        (RoundableLayout) bindings[3]);
    this.container.setTag(null);
    this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    this.thumbnailImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6). The first pass
      // therefore sets the margin, image and title before any setter runs.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setEnlarged(@Nullable java.lang.Boolean Enlarged) {
    this.enlarged = Enlarged;
    synchronized (this) {
      // Bit 0x2 triggers only the margin update; the media views are left alone unless bit 0x1 or
      // 0x4 is also set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setMedia(@Nullable com.cyrizo.a101.app.ui.recipe.model.RecipeMedia Media) {
    this.media = Media;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags in one locked block means a setter running during this pass
      // sets fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enlarged = this.enlarged;
    com.cyrizo.a101.app.ui.recipe.model.RecipeMedia media = this.media;

    float containerBottomMargin = 0f;
    java.lang.String mediaCoverImageUrl = null;
    java.lang.String mediaName = null;

    // Mask 0x5 covers new media or the first bind. A null media leaves the name and URL null, and
    // those nulls are still passed to the views.
    if ((dirtyFlags & 0x5L) != 0) {



            if (media != null) {
                // read media.name
                mediaName = media.getName();
                // read media.coverImageUrl
                mediaCoverImageUrl = media.getCoverImageUrl();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag gives the margin5
            // dimension.
            boolean enlargedUnboxed = ViewDataBinding.safeUnbox(enlarged);
        if((dirtyFlags & 0x6L) != 0) {
            if(enlargedUnboxed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // enlarged ? @dimen/margin30 : @dimen/margin5
            containerBottomMargin = ((enlargedUnboxed) ? (container.getResources().getDimension(R.dimen.margin30)) : (container.getResources().getDimension(R.dimen.margin5)));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        app.binding.adapters.ViewExtKt.setBottomMargin(this.container, containerBottomMargin);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        app.binding.adapters.ImageViewExtKt.loadImage(this.thumbnailImage, mediaCoverImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.ic_thumbnail));
        adapters.TextBindingAdapter.setText(this.titleText, mediaName);
    }
  }
}
