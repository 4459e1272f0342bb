/*
 * Turns each Resource from the remove-image flow into view model updates. Loading turns the
 * loading state on, and Success turns it off and writes the response payload to model.loading.
 * Fail, Error and IdentityError go to the view model's error handlers.
 */
package app.ui.profile

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel
import com.cyrizo.a101.app.ui.home.fragments.profile.model.RemoveProfileImageResponse
import kotlinx.coroutines.flow.FlowCollector

class RemoveProfileImageCollector(private val model: ProfileViewModel) :
    FlowCollector<Resource<RemoveProfileImageResponse>> {
    override suspend fun emit(value: Resource<RemoveProfileImageResponse>) {
        if (value is Resource.Loading) {
            model.setLoading(true)
        } else if (value is Resource.Success) {
            model.setLoading(false)
            value.data.body()?.let {
                model.loading.value = it.payload
            }
        } else if (value is Resource.Fail) {
            // A Fail without a friendly message shows nothing.
            value.baseResponse.friendlyMessage?.let { model.showError(it) }
        } else if (value is Resource.Error) {
            model.showError(value.throwable)
        } else if (value is Resource.IdentityError) {
            model.showIdentityError(true)
        }
    }
}
