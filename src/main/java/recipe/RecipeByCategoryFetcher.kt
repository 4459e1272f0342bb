/*
 * Supplies the NetworkBoundRepository base with one recipe request, passing the given category and
 * page number unchanged to the campaign service's getRecipeByCategory through the repository's
 * remote data source.
 */
package recipe

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryByIdResponse
import retrofit2.Response

class RecipeByCategoryFetcher(
    val repository: RecipeRepository,
    val category: String,
    val pageNumber: Int
) : NetworkBoundRepository<RecipeCategoryByIdResponse>() {

    override suspend fun fetchRemote(): Response<RecipeCategoryByIdResponse> {
        return repository.a101MepRemoteDataSource.campaignService.getRecipeByCategory(category, pageNumber)
    }
}
