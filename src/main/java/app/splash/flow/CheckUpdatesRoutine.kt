package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashViewModel

/**
 * CheckUpdateCall sends the platform and version given here.
 */
suspend fun SplashViewModel.checkUpdates(model: SplashViewModel = this) {
    val call = CheckUpdateCall(model.splashRepository,
        platform = "android",
        version = "1.5.2"
        ).asFlow()
    call.collect(CheckUpdatesCollector(model))
}
