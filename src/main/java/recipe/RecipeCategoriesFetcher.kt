package recipe

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryResponse
import retrofit2.Response as y_2

/**
 * Bound to a single page; request the next page with a new fetcher.
 */
class RecipeCategoriesFetcher (
    val repository: RecipeRepository,
    val page: Int
) : NetworkBoundRepository<RecipeCategoryResponse>() {

    override suspend fun fetchRemote(): y_2<RecipeCategoryResponse> {
        return repository.a101MepRemoteDataSource.campaignService.getRecipeCategories(page)
    }
}
