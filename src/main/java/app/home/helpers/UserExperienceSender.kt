/*
 * Sends an experience type and rating as a survey request in the view model's scope. It mirrors
 * loading and error states on the view model and passes a non-null response payload to the
 * caller's callback.
 */
package app.home.helpers

import androidx.lifecycle.viewModelScope
import app.network.Resource
import app.request.UserExperienceRequest
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponsePayload
import kotlinx.coroutines.launch

/**
 * Anket / deneyim gönderimini başlatır ve callback çağırır.
 *
 * @param activity ViewModel erişimi için
 */
internal class UserExperienceSender(
    private val activity: HomeActivity
) : Function3<String, String, Function1<UserExperienceResponsePayload, Unit>, Unit> {

    /**
     * Returns at once, and the request runs later in viewModelScope.
     */
    override fun invoke(
        experienceType: String,
        experienceRating: String,
        callback: Function1<UserExperienceResponsePayload, Unit>
    ) {
        val cb = UserExperienceCallbackAdapter(callback)
        // The launched coroutine belongs to the view model's scope, not to the activity's
        // lifecycle.
        activity.viewModel.viewModelScope.launch {
            UserExperienceSurveyRequest(
                activity.viewModel.homeRepository,
                UserExperienceRequest(experienceType, experienceRating)
            ).execute().collect { resource ->
                when (resource) {
                    is Resource.Loading -> activity.viewModel.setLoading(true)
                    is Resource.Success -> {
                        activity.viewModel.setLoading(false)
                        // If the body or its payload is null, return@collect ends this emission
                        // without calling the callback. A body of another type throws
                        // ClassCastException.
                        val payload =
                            (resource.data.body() as UserExperienceResponse?)?.payload ?: return@collect
                        cb.invoke(payload)
                    }
                    is Resource.Fail -> {
                        activity.viewModel.setLoading(false)
                        // Loading is cleared in this branch, and a message appears only when
                        // friendlyMessage is present.
                        resource.baseResponse.friendlyMessage?.let {
                            activity.viewModel.showError(it)
                        }
                    }
                    is Resource.Error -> activity.viewModel.showError(resource.throwable)
                    is Resource.IdentityError -> activity.viewModel.showIdentityError(true)
                }
            }
        }
    }
}
