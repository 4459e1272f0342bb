/*
 * Collects SettingsCall's flow into SettingsCollector, which sets loggedInState from each emitted
 * resource.
 */
package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashViewModel

suspend fun SplashViewModel.getSettings(model: SplashViewModel = this) {
    val call = SettingsCall(model.splashRepository).asFlow()
    call.collect(SettingsCollector(model))
}
