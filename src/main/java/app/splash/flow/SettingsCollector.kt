/*
 * Sets SplashViewModel.loggedInState from settings results. Fail and Error both set it to true,
 * and any other state leaves it unchanged.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashViewModel
import com.cyrizo.a101.app.ui.splash.model.SettingKey
import com.cyrizo.a101.app.ui.splash.model.SettingsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class SettingsCollector(
    private val model: SplashViewModel): FlowCollector<Resource<SettingsResponse>> {

    override suspend fun emit(value: Resource<SettingsResponse>) {
        when (value) {
            is Resource.Success -> {
                // Takes the value of the CLONE_APP_ENABLE item in the first payload entry. A
                // missing body, payload, entry or item yields null, not true.
                model.loggedInState = value.data.body()?.
                        payload?.firstOrNull()?.
                        settingItems?.firstOrNull {
                            it.key == SettingKey.CLONE_APP_ENABLE.settingKey
                        }?.value
            }
            is Resource.Fail -> {
                model.loggedInState = true
            }
            is Resource.Error -> {
                model.loggedInState = true
            }
            else -> {}
        }
    }
}
