/*
 * Handles each emission of the home popup flows. It sets the loading flag and stores a consent or
 * login-count payload on the view model. It then schedules a delayed follow-up on the main thread
 * and routes failures to the view model's error displays.
 */
package app.home.helpers

import android.os.Handler
import android.os.Looper
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentVersionsResponse
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponse
import app.network.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Consent / login-count gibi home popup isteklerinin flow emisyonlarını işler:
 * loading bayrağı, başarı payload kaydı, hata/identity gösterimi.
 *
 * @param viewModel Loading/hata duyuruları ve payload kaydı için
 */
internal class HomeResponseHandler<T>(private val viewModel: HomeViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so every emission is cast to Resource<*>, and a value that is not a
        // Resource throws ClassCastException.
        when (val value = value as Resource<*>) {
            is Resource.Loading -> viewModel.setLoading(true)
            is Resource.Success -> {
                viewModel.setLoading(false)
                // If the body is null or of another type, nothing is stored, but the delayed
                // runnable is still posted.
                val data = value.data.body()
                if (data is ConsentVersionsResponse) {
                    val payload = data.payload
                    // A null payload keeps whatever payload the view model already holds.
                    if (payload != null) {
                        viewModel.consentResponsePayload = payload
                    }
                } else if (data is UserLoginCountResponse) {
                    val payload = data.payload
                    if (payload != null) {
                        viewModel.loginCountResponsePayload = payload
                    }
                }
                // 3.times(1000) / 30L gives 3000 / 30 = 100 ms. A runnable is posted after each
                // Success, so when both requests succeed HomeDelayedRunnable runs twice.
                Handler(Looper.getMainLooper()).postDelayed(
                    HomeDelayedRunnable(viewModel),
                    3.times(1000) / 30L
                )
            }
            is Resource.Fail -> {
                // A Fail without a friendlyMessage shows nothing.
                val friendlyMessage = value.baseResponse.friendlyMessage
                if (friendlyMessage != null) {
                    viewModel.showError(friendlyMessage, true)
                }
            }
            is Resource.Error -> viewModel.showError(value.throwable)
            is Resource.IdentityError -> viewModel.showIdentityError(true)
        }
    }
}
