/*
 * Scroll listener for the recipe category grid that asks the activity's view model for the next
 * page.
 */
package app.recipe.injection

import androidx.recyclerview.widget.GridLayoutManager
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener

class RecipeCategoryPaginationListener(
        manager: GridLayoutManager,
        private val activity: RecipeCategoryActivity) : RecyclerViewPaginationListener(manager) {

    override fun loadNextPage() {
        activity.apply {
            val categoryPayload = viewModel.categoryByIdLiveData.value
            // Loads only when a payload exists and hasNextPage is exactly true; a null flag counts
            // as no more pages.
            if (categoryPayload != null && categoryPayload.hasNextPage == true) {
                // The page is raised before the request, so page 1 becomes 2 and page 2 is
                // fetched, with no loading indicator.
                ++viewModel.page
                viewModel.getRecipeByCategory(
                        viewModel.selectedCategoryId,
                        showLoading = false)
            }
        }
    }


}
