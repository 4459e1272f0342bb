/*
 * Network-bound fetch of the recipe list from the campaign service, taking no parameters.
 */
package app.home

import com.cyrizo.a101.app.ui.recipe.model.RecipesResponse
import app.network.NetworkBoundRepository
import retrofit2.Response

class RecipesFetcher(
    val repository: MainRepository
) : NetworkBoundRepository<RecipesResponse>() {

    override suspend fun fetchRemote(): Response<RecipesResponse> {
        return repository.dataSource.campaignService.getRecipes()
    }
}
