/*
 * Shows one RecipeMedia in a recipe card. The cover image is loaded through loadImage with a
 * thumbnail fallback, and the name goes into both the name and the title text views. setMedia
 * stores the media and marks bit 1, and the constructor marks bit 2. executeBindings copies and
 * clears the flags, then rebinds all three views whenever either bit is set. The guideline, play
 * icon, image frame and gradient view are only looked up and passed to the RecipeMediaBinding
 * base.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewExtKt;
import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a RecipeMedia to a cover image and two text views that both show the media name.
 */
public class RecipeMediaBindingImpl extends RecipeMediaBinding {

    /**
     * Maps layout view ids to slots in the bindings array; views not listed here are found by
     * their binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 4 to 7 follow the root at 0 and the tagged views at 1 to 3.
        sViewsWithIds.put(com.a101.plus.R.id.rl_image, 4);
        sViewsWithIds.put(com.a101.plus.R.id.iv_recipe_play, 5);
        sViewsWithIds.put(com.a101.plus.R.id.guideline, 6);
        sViewsWithIds.put(com.a101.plus.R.id.view_gradient_recipe, 7);
    }

    public RecipeMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, one per view index used below, 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RecipeMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observables, which is why onFieldChange ignores
        // every id.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (RoundableLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[7]
            );
        // Tags are cleared after lookup so the binding tags left from layout inflation do not
        // remain on the views.
        this.rootLayout.setTag(null);
        // Only the root, the image and the two text views carry binding tags; the views found by
        // id are left as they are.
        this.ivRecipe.setTag(null);
        this.tvRecipeName.setTag(null);
        this.tvRecipeTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the full-rebind bit is set, so the first executeBindings applies the default
            // state even before media is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The all-ones start value is replaced by 0x2 in the constructor, so this stays true until
        // the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMedia(RecipeMedia Media) {
        // The media is stored before the bit is set, so the pass that sees bit 1 reads this media
        // or a newer one.
        this.media = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 46 identifies the media property for listeners on this binding.
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding marks
            // a fresh rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeMedia recipeMedia = this.media;
        String recipeMediaName = null;
        String recipeMediaCoverImageUrl = null;

        // 0x3 covers both the media bit and the full-rebind bit; a null media leaves name and URL
        // null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
                // The name and the URL come from the same media read, so the image and the texts
                // always match one object.
                if (recipeMedia != null) {
                    // read recipeMedia.name
                    recipeMediaName = recipeMedia.getName();
                    // read recipeMedia.coverImageUrl
                    recipeMediaCoverImageUrl = recipeMedia.getCoverImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail drawable is passed as the fallback shown for a null or failed cover
            // URL.
            ImageViewExtKt.loadImage(this.ivRecipe, recipeMediaCoverImageUrl, AppCompatResources.getDrawable(this.ivRecipe.getContext(), R.drawable.ic_thumbnail));
            // The same name goes to both views, so both change together when the media changes.
            TextBindingAdapter.setText(this.tvRecipeName, recipeMediaName);
            TextBindingAdapter.setText(this.tvRecipeTitle, recipeMediaName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
