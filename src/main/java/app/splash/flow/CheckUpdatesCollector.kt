/*
 * Routes update-check results from the flow that checkUpdates collects into SplashViewModel state.
 * On success, a body whose processStatus matches the major status sets updateCheckResult, and a
 * minor match sets forceUpdateResult. Any other status, or a null body, marks onboarding ready.
 * Fail and Error set isDeeplinkReady instead, and other states are ignored.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.common.components.updates.models.CheckUpdateResponse
import com.cyrizo.a101.app.ui.common.components.updates.models.UpdateStatus
import com.cyrizo.a101.app.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.ui.SingleEventLiveData
import app.network.Resource

class CheckUpdatesCollector(
    private val model: SplashViewModel): FlowCollector<Resource<CheckUpdateResponse>> {

    override suspend fun emit(value: Resource<CheckUpdateResponse>) {
        when (value) {
            is Resource.Success -> {
                // The casts throw ClassCastException unless these LiveData fields are
                // SingleEventLiveData instances.
                if (value.data.body()?.processStatus == UpdateStatus.MajorUpdate.status) {
                    (model.updateCheckResult as SingleEventLiveData<CheckUpdateResponse?>).value = value.data.body()
                } else if (
                    value.data.body()?.processStatus == UpdateStatus.MinorUpdate.status){
                    (model.forceUpdateResult as SingleEventLiveData<CheckUpdateResponse?>).value = value.data.body()
                } else {
                    model.isOnboardingReady.setValue(true)
                }
            }
            is Resource.Fail -> {
                model.isDeeplinkReady.setValue(true)
            }
            is Resource.Error -> {
                model.isDeeplinkReady.setValue(true)
            }
            else -> {}
        }
    }
}
