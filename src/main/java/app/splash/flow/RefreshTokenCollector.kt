/*
 * Applies refresh-token results to SplashViewModel. Success stores the new access token, refresh
 * token and role in preferenceHelper, then posts true to shouldShowMaintenance. Fail and Error
 * post false. An identity error calls showMaintenance(true) directly, and Loading does nothing.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.register.model.TokenResponse
import com.cyrizo.a101.app.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class RefreshTokenCollector(
    private val model: SplashViewModel): FlowCollector<Resource<TokenResponse>> {

    override suspend fun emit(value: Resource<TokenResponse>) {
        when (value) {
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                // Safe calls pass null to each setter when the body or payload is missing.
                model.preferenceHelper.setAccessToken(value.data.body()?.payload?.accessToken)
                model.preferenceHelper.setRefreshToken(value.data.body()?.payload?.refreshToken)
                model.preferenceHelper.role = value.data.body()?.payload?.role
                model.shouldShowMaintenance.postValue(true)
            }
            is Resource.Fail -> {
                model.shouldShowMaintenance.postValue(false)
            }
            is Resource.Error -> {
                model.shouldShowMaintenance.postValue(false)
            }
            is Resource.IdentityError -> {
                model.showMaintenance(true)
            }
        }
    }
}
