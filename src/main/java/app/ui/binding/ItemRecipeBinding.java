/*
 * Holds the views and variables of one recipe item for data binding. The constructor passes the
 * component, root and field count to the base class and keeps two views. Subclasses implement the
 * setters that fill the enlarged and media fields, and the getters read those fields back
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Keeps the container and thumbnail as fields; the play image and image container passed in are
 * not stored.
 */
public abstract class ItemRecipeBinding extends BaseDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Left null until the subclass setter runs; a null value unboxes to false when the bindings
     * read it.
     */
    @Nullable
    protected Boolean enlarged;
    /**
     * Null until setMedia stores a value; getMedia returns whatever the subclass last assigned.
     */
    @Nullable
    protected RecipeMedia media;

    /**
     * Argument order must match the casts a subclass makes from its bindings array.
     */
    public ItemRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView thumbnailImage, AppCompatImageView recipePlayImage, RoundableLayout imageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * The getter only reads the field and never assigns it, so the subclass must store the value
     * here for getEnlarged to see it.
     */
    public abstract void setEnlarged(@Nullable Boolean enlarged);

    public abstract void setMedia(@Nullable RecipeMedia media);

    public Boolean getEnlarged() {
        return enlarged;
    }

    public RecipeMedia getMedia() {
        return media;
    }
}
