/*
 * Holds a recipe RecyclerView and a see-all text view, plus a click listener and a MainViewModel.
 * Concrete subclasses set the listener and view model through the abstract setters, and the
 * getters return them. The constructor forwards the binding component, root and field count to
 * BaseDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener;

public abstract class RecipeListBinding extends BaseDataBinding {
  public final RecyclerView recipeList;

  public final AppCompatTextView tvSeeAll;

  /**
   * The listener and viewModel fields both stay null until a subclass's setter runs. The getters
   * return them unchanged.
   */
  protected OnRecipeClickListener listener;

  protected MainViewModel viewModel;

  public RecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recipeList, AppCompatTextView recipeTitle,
      AppCompatTextView showAllRecipesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeList = recipeList;
    this.tvSeeAll = recipeTitle;
  }

  public abstract void setListener(OnRecipeClickListener listener);

  public abstract void setViewModel(MainViewModel viewModel);

    public OnRecipeClickListener getListener() {
        return listener;
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }
}
