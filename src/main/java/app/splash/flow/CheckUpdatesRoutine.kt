package app.splash.flow

import com.cyrizo.a101.app.ui.splash.SplashViewModel

/**
 * The platform and version arguments are ignored by CheckUpdateCall.
 */
suspend fun SplashViewModel.checkUpdates(model: SplashViewModel = this) {
    val call = CheckUpdateCall(model.splashRepository,
        platform = "android",
        version = "1.5.2"
        ).asFlow()
    call.collect(CheckUpdatesCollector(model))
}
