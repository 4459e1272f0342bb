/*
 * Connects a recipe RecyclerView, a see-all text view and a title to a MainViewModel's observed
 * recipes and an OnRecipeClickListener. The setters and onFieldChange mark dirty bits. On any
 * change, executeBindings re-registers the recipes field, reads its list and passes it with the
 * listener to RecipeMediaAdapter.setUp. It underlines the see-all text only on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;

import app.ui.recipe.RecipeMediaAdapter;

/**
 * Dirty bits: 0x1 recipes changed, 0x2 listener, 0x4 view model, 0x8 first bind.
 */
public class RecipeListBindingImpl extends RecipeListBinding {

  public static final SparseIntArray sViewsWithIds
      = new SparseIntArray();
  static {
    // The title view has an id but no binding tag, so it is found by id at bindings index 3.
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  /**
   * Four slots: the root at 0, the two tagged views at 1 and 2, and the title at 3 from
   * sViewsWithIds.
   */
  public RecipeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RecipeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which the recipes field uses at local id 0.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.recipeList.setTag(null);
    this.tvSeeAll.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Only the initial bit is set; it triggers every branch including the one-time underline.
      this.mDirtyFlags = 0x8L;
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
  public void setListener(@Nullable com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener Listener) {
    this.listener = Listener;
    synchronized (this) {
      // A listener change rebinds the recipe list too, because every 0xf check includes bit 0x2.
      mDirtyFlags |= 0x2L;
    }
    // 43 identifies the listener property to anyone observing this binding.
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // 90 identifies the viewModel property, and bit 0x4 makes the next pass switch to the new view
    // model's recipes.
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the recipes field registered in executeBindings; other ids report no change.
    switch (localFieldId) {
      case 0 ://viewModel.recipes
        return onChangeViewModelRecipes((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRecipes(androidx.databinding.ObservableField viewModelRecipes, int fieldId) {
    // Field id 0 stands for any change of the field's value; it marks bit 0x1, and returning true
    // lets the base schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener listener = this.listener;
    java.util.ArrayList viewModelRecipesGet = null;
    com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField viewModelRecipes = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // This repeats the outer 0xf test, so a listener-only change also re-reads and
        // re-registers the recipes.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.recipes
                    viewModelRecipes = viewModel.recipes;
                }
                // This is called even when viewModelRecipes is null, which drops the watch on a
                // previous view model's field.
                updateRegistration(0, viewModelRecipes);


                if (viewModelRecipes != null) {
                    // read viewModel.recipes.get()
                    viewModelRecipesGet = (java.util.ArrayList) viewModelRecipes.get();
                }
        }
    }
    // This runs under the same mask as the read above, so setUp always gets the list read in this
    // pass.
    if ((dirtyFlags & 0xfL) != 0) {

        // Receives null when there is no view model or no recipe value yet.
        RecipeMediaAdapter.setUp(this.recipeList, viewModelRecipesGet, 1, listener);
    }
    // The underline is applied only on the first bind because nothing else sets bit 0x8.
    if ((dirtyFlags & 0x8L) != 0) {

        app.binding.adapters.TextViewExtKt.underline(this.tvSeeAll);
    }
  }
}
