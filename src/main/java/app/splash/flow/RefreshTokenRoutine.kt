/*
 * Builds a RefreshTokenCall from the stored refresh token and collects its flow into
 * RefreshTokenCollector until it completes.
 */
package app.splash.flow

import account.RefreshTokenRequest
import com.cyrizo.a101.app.ui.splash.SplashViewModel

suspend fun SplashViewModel.refreshToken(model: SplashViewModel = this) {
    model.splashRepository.let {
        RefreshTokenCall(
        it,
        RefreshTokenRequest(
            model.preferenceHelper.refreshToken)
        ).asFlow()
    }.let {
        it.collect(RefreshTokenCollector(model))
    }
}
