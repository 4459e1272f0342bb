/*
 * Supplies the NetworkBoundRepository base with a request for one page of recipe categories,
 * passing page to getRecipeCategories through the repository's remote data source.
 */
package recipe

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryResponse
import retrofit2.Response

class RecipeCategoriesFetcher (
    val repository: RecipeRepository,
    val page: Int
) : NetworkBoundRepository<RecipeCategoryResponse>() {

    override suspend fun fetchRemote(): Response<RecipeCategoryResponse> {
        return repository.a101MepRemoteDataSource.campaignService.getRecipeCategories(page)
    }
}
