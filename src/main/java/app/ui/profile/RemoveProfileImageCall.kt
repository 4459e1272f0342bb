/*
 * Network request that removes the profile image: fetchRemote sends the stored access token and a
 * no-argument RemoveProfileImageRequest through authService. RemoveProfileImageCollector consumes
 * the asFlow result from NetworkBoundRepository.
 */
package app.ui.profile

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.profile.model.RemoveProfileImageResponse
import retrofit2.Response
import upload.RemoveProfileImageRequest

class RemoveProfileImageCall(
    private val repository: ProfileRepository,
    private val request: RemoveProfileImageRequest
) :
    NetworkBoundRepository<RemoveProfileImageResponse>() {
    override suspend fun fetchRemote(): Response<RemoveProfileImageResponse> {
        return repository.dataSource.authService.removeProfileImage(
            repository.dataSource.preferenceHelper.accessToken,
            request
        )
    }
}
