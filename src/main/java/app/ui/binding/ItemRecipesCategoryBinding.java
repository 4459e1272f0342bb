/*
 * Declares the views and variables for one recipe category row in a data-binding layout. The list,
 * name and description views are fixed at construction. The click listener, recipe payload and
 * position sit in protected fields that subclass setters fill and the public getters return
 * unchanged. Nothing in this class reads the variables, so applying them to the views is up to the
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener;
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload;

/**
 * Base binding for a recipe item, with a list, a name and a description; subclasses map the three
 * variables onto these views.
 */
public abstract class ItemRecipesCategoryBinding extends BaseDataBinding {

    // views
    @NonNull
    public final RecyclerView rvRecipes;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvDescription;
    // variables
    @Nullable
    protected OnRecipeClickListener mClickListener;
    @Nullable
    protected RecipesResponsePayload mRecipe;
    /**
     * Boxed, so it is null until setPosition stores a value; code that unboxes the result of
     * getPosition must handle null first.
     */
    @Nullable
    protected Integer mPosition;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding and sets how many observable fields
     * the subclass tracks.
     */
    public ItemRecipesCategoryBinding(@NonNull Object bindingComponent, @NonNull View root,
                           int localFieldCount
            , @NonNull RecyclerView rvRecipes
            , @NonNull AppCompatTextView tvName
            , @NonNull AppCompatTextView tvDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvRecipes = rvRecipes;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
    }

    /**
     * All three setters are abstract, so the subclass decides when each field changes and whether
     * a rebind follows.
     */
    public abstract void setClickListener(@Nullable OnRecipeClickListener ClickListener);

    public abstract void setRecipe(@Nullable RecipesResponsePayload Recipe);

    public abstract void setPosition(@Nullable Integer Position);

    public OnRecipeClickListener getClickListener() {
        return mClickListener;
    }

    public RecipesResponsePayload getRecipe() {
        return mRecipe;
    }

    public Integer getPosition() {
        return mPosition;
    }
}
