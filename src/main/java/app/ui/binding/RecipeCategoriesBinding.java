/*
 * Abstract base for a recipe categories binding that keeps a scroll container and a category list.
 * It also holds a view model and a click listener, which subclasses store through the abstract
 * setters and callers read back through the getters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeCategoryClickListener;
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel;

public abstract class RecipeCategoriesBinding extends BaseDataBinding {

    // fields
    public final NestedScrollView recyclerView;
    public final RecyclerView categoriesView;
    // variables
    protected RecipesViewModel mViewModel;
    protected OnRecipeCategoryClickListener mListener;

    /**
     * The field named recyclerView receives the nested scroll view, and categoriesView receives
     * the RecyclerView.
     */
    public RecipeCategoriesBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, NestedScrollView nestedScroll, RecyclerView recyclerView, AppCompatTextView titleTxtCategories) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = nestedScroll;
        this.categoriesView = recyclerView;
    }

    public abstract void setViewModel(RecipesViewModel ViewModel);

    public abstract void setListener(OnRecipeCategoryClickListener Listener);

    /**
     * Both getters return null until the matching subclass setter has stored a value.
     */
    public RecipesViewModel getViewModel() {
        return mViewModel;
    }

    public OnRecipeCategoryClickListener getListener() {
        return mListener;
    }
}
