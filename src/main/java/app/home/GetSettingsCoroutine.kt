/*
 * Collects the settings flow and stores the clone-app setting on the main view model, overwriting
 * it on each emission. A success takes the value of the first payload's setting item whose key
 * matches the clone-app key; that value is null when no item matches. Any other emission sets it
 * to true.
 */
package app.home

import app.network.Resource
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.splash.model.SettingKey
import kotlinx.coroutines.CoroutineScope

suspend fun getSettingsCoroutine(
    model: MainViewModel,
) {
    SettingsFetcher(model.repository).asFlow().collect {
        model.cloneAppEnabled.value = when (it) {
            is Resource.Success -> it.data.body()?.payload?.firstOrNull()?.settingItems?.find { settingItem -> settingItem?.key == SettingKey.CLONE_APP_ENABLE.settingKey }?.value
            else -> true
        }
    }
}

/** The same collection as a coroutine block, for `launch(block = ...)`. */
class GetSettingsCoroutine(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the settings flow has finished collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) = getSettingsCoroutine(model)
}
