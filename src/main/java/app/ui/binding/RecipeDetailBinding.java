/*
 * Binds one recipe row from three inputs: a recipe, its list position and a click listener. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then reads and
 * clears those bits under the object lock and pushes only the affected values into the views.
 * Position decides the layout: the first row (position 0, or a null position) gets no top padding,
 * no list margin and hidden texts, while later rows get extra spacing and visible texts. Whenever
 * any bit is set, the media list, position and listener are passed together to the media adapter.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextViewExtKt;
import app.binding.adapters.ViewExtKt;
import app.ui.recipe.RecipeMediaAdapter;
import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener;
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia;
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload;

import java.util.ArrayList;

public class RecipeDetailBinding extends ItemRecipesCategoryBinding {

    /**
     * Bit set of pending work: 0x1 recipe, 0x2 position, 0x4 click listener, 0x8 the initial full
     * bind; the constructor replaces the starting value with 0x8.
     */
    public long dirtyFlags = -1L;

    public RecipeDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // Locates the four tagged views under the root in one pass; index 0 is the root, 1 and 2
        // are the text views and 3 is the list, as cast in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private RecipeDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tags of the bound views now that they have been located, then registers this
        // binding on the root view under the dataBinding id.
        this.root.setTag(null);
        this.rvRecipes.setTag(null);
        this.tvName.setTag(null);
        this.tvDescription.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets only the initial-bind bit, so the first executeBindings applies underlining,
        // spacing, text and the adapter set-up together.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public final ConstraintLayout root;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter that runs during binding sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecipesResponsePayload mRecipe = this.mRecipe;
        Integer mRecipePosition = mPosition;
        OnRecipeClickListener mClickListener = this.mClickListener;
        int position;
        float paddingTop;
        float topMargin;
        String mRecipeRecipeDescription;
        ArrayList<RecipeMedia> mRecipeRecipeMedias;
        boolean textVisible;

        if ((dirtyFlags & 0xfL) != 0L) {
            if (mRecipe != null) {
                mRecipeRecipeMedias = mRecipe.getRecipeMedias();
            } else {
                mRecipeRecipeMedias = null;
            }
            // A null position unboxes to 0, so it is treated as the first row.
            position = ViewDataBinding.safeUnbox(mRecipePosition);
            // Spacing and visibility depend only on position, so they are recomputed only when the
            // position changes or on the first bind.
            if ((dirtyFlags & 0xaL) != 0L) {
                textVisible = position != 0;
                boolean firstItem = position == 0;
                if (firstItem) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                Resources resources = root.getResources();
                if (firstItem) {
                    paddingTop = resources.getDimension(R.dimen.margin0);
                } else {
                    paddingTop = resources.getDimension(R.dimen.margin30);
                }
                topMargin = rvRecipes.getResources().getDimension(firstItem ? R.dimen.margin0 : R.dimen.margin20);
            } else {
                paddingTop = 0.0F;
                topMargin = 0.0F;
                textVisible = false;
            }
            // The name is read only when the recipe changed or on the first bind; the null left
            // otherwise is never applied, because the setText step below uses the same mask.
            if ((dirtyFlags & 0x9L) != 0L && mRecipe != null) {
                mRecipeRecipeDescription = mRecipe.getName();
            } else {
                mRecipeRecipeDescription = null;
            }
        } else {
            paddingTop = 0.0F;
            topMargin = 0.0F;
            position = 0;
            textVisible = false;
            mRecipeRecipeDescription = null;
            mRecipeRecipeMedias = null;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            View rootView = root;
            // round to pixels, but keep a non-zero size from collapsing to 0
            int paddingPixels = (int) (0.5F + paddingTop);
            if (paddingPixels == 0) {
                if (paddingTop == 0.0F) {
                    paddingPixels = 0;
                } else {
                    paddingPixels = paddingTop > 0.0F ? 1 : -1;
                }
            }
            // Only the top padding changes; the other three sides keep the values the view already
            // has.
            rootView.setPadding(rootView.getPaddingLeft(), paddingPixels,
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
            ViewExtKt.setTopMargin(rvRecipes, topMargin);
            ViewExtKt.setVisible(tvName, textVisible);
            ViewExtKt.setVisible(tvDescription, textVisible);
        }
        // Any pending bit, including a change to the listener alone, re-runs the adapter set-up
        // with the current media list, position and listener.
        if ((dirtyFlags & 0xfL) != 0L) {
            RecipeMediaAdapter.setUp(this.rvRecipes, mRecipeRecipeMedias, position, mClickListener);
        }
        // Underlining happens on the initial bind only.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewExtKt.underline(this.tvName);
        }
        // The recipe's name, read by getName, goes into tvDescription; a null recipe passes null
        // text.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextBindingAdapter.setText(this.tvDescription, mRecipeRecipeDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // This binding is built with a field count of 0, so there is no observable field whose
        // change could require a rebind.
        return false;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable final OnRecipeClickListener ClickListener) {
        // Each setter runs the same steps in order: store the value, set its dirty bit under the
        // lock, notify observers of its property id, then request a rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setRecipe(@androidx.annotation.Nullable final RecipesResponsePayload Recipe) {
        this.mRecipe = Recipe;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setPosition(@androidx.annotation.Nullable final Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

}
