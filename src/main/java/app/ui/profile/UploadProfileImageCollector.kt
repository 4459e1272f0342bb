/*
 * Maps each Resource from the upload flow onto the view model. Loading shows the loading state,
 * and Success hides it and stores the returned payload as the profile image URL in preferences.
 * Fail, Error and IdentityError are reported through the view model's error methods.
 */
package app.ui.profile

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel
import com.cyrizo.a101.app.ui.home.fragments.profile.model.UploadProfileImageResponse
import kotlinx.coroutines.flow.FlowCollector

class UploadProfileImageCollector(private val model: ProfileViewModel) :
    FlowCollector<Resource<UploadProfileImageResponse>> {
    override suspend fun emit(value: Resource<UploadProfileImageResponse>) {
        if (value is Resource.Loading) {
            model.setLoading(true)
        } else if (value is Resource.Success) {
            model.setLoading(false)
            // A Success with a null body clears loading but keeps the previous URL.
            value.data.body()?.let {
                model.preferenceHelper.profileImageUrl = it.payload
            }
        } else if (value is Resource.Fail) {
            value.baseResponse.friendlyMessage?.let { model.showError(it) }
        } else if (value is Resource.Error) {
            model.showError(value.throwable)
        } else if (value is Resource.IdentityError) {
            model.showIdentityError(true)
        }
    }
}
