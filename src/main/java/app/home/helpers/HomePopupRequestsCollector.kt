/*
 * Starts the login-count and consent-version requests at the same time, merges the two flows they
 * return and passes every emission to one HomeResponseHandler bound to the same view model.
 */
package app.home.helpers

import com.cyrizo.a101.app.ui.home.HomeViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.merge

/**
 * Consent + login-count popup isteklerini paralel başlatır ve
 * gelen yanıtları [HomeResponseHandler] üzerinden işler.
 *
 * @param viewModel Repository çağrıları ve yanıt işleme için
 */
internal class HomePopupRequestsCollector(
    private val viewModel: HomeViewModel
) {

    suspend fun collect() {
        try {
            // coroutineScope returns only after both async blocks and the collection finish, and a
            // failure in either cancels the other.
            coroutineScope {
                val userLoginCountDeferred = async {
                    UserLoginCountRequest(viewModel.homeRepository).execute()
                }
                val consentVersionsDeferred = async {
                    ConsentVersionsRequest(viewModel.homeRepository).execute()
                }

                // merge interleaves the two flows in arrival order, so the handler may see their
                // Loading and Success values mixed.
                val merged = merge(
                    userLoginCountDeferred.await(),
                    consentVersionsDeferred.await()
                )

                merged.collect(HomeResponseHandler(viewModel))
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the caller resumes normally.
            e.printStackTrace()
        }
    }
}
