/*
 * Network request that uploads the profile image: fetchRemote passes the stored access token and
 * the given UploadProfileImageRequest to authService.uploadProfileImage.
 * UploadProfileImageCollector consumes the asFlow result.
 */
package app.ui.profile

import app.network.NetworkBoundRepository
import com.cyrizo.a101.app.ui.home.fragments.profile.model.UploadProfileImageResponse
import retrofit2.Response
import upload.UploadProfileImageRequest

class UploadProfileImageCall(
    private val repository: ProfileRepository,
    private val request: UploadProfileImageRequest
) :
    NetworkBoundRepository<UploadProfileImageResponse>() {
    override suspend fun fetchRemote(): Response<UploadProfileImageResponse> {
        return repository.dataSource.authService.uploadProfileImage(
            repository.dataSource.preferenceHelper.accessToken,
            request
        )
    }
}
