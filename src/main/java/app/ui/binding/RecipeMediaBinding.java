/*
 * Abstract binding for a recipe media item. It holds final view references and a RecipeMedia
 * variable that a subclass sets through setMedia.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class RecipeMediaBinding extends BaseDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView ivRecipe;

  public final AppCompatImageView imageTwo;

  public final RoundableLayout rlrl_payload;

  public final AppCompatTextView tvRecipeName;

  public final AppCompatTextView tvRecipeTitle;

  public final View divider;

  protected RecipeMedia media;

  public RecipeMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Guideline leftArea, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, RoundableLayout rightArea, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    // Parameters map by position. imageOne becomes ivRecipe, rightArea becomes rlrl_payload,
    // titleText becomes tvRecipeName and subtitleText becomes tvRecipeTitle. root, imageTwo and
    // divider keep their roles.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.ivRecipe = imageOne;
    this.imageTwo = imageTwo;
    this.rlrl_payload = rightArea;
    this.tvRecipeName = titleText;
    this.tvRecipeTitle = subtitleText;
    this.divider = divider;
  }

  public abstract void setMedia(RecipeMedia media);

    /**
     * Returns media as a subclass stored it, or null before any assignment.
     */
    public RecipeMedia getMedia() {
        return media;
    }
}
