/*
 * Holds a recipes screen's root layout, list and empty-state text as non-null view references. It
 * also carries a view model that subclasses set through setViewModel and that getViewModel reads
 * back from mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel;

public abstract class AbstractRecipesBinding extends BaseDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recipesList;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * The three views are stored in argument order, after BaseDataBinding receives the binding
   * component, root view and local field count.
   */
  public AbstractRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recipesList, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recipesList = recipesList;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable RecipesViewModel viewModel);

    /**
     * Stays null until an implementation of setViewModel assigns it.
     */
    protected RecipesViewModel mViewModel;

    public RecipesViewModel getViewModel() {
        return mViewModel;
    }
}
