package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel

/**
 * Fetches the update check for the settings screen and collects the result into the [SettingsViewModel].
 */
suspend fun SettingsViewModel.checkUpdateSettingsJob() =
    CheckUpdateForSettingsFetcher(settingsRepository, "android", "1.5.2")
        .asFlow().collect(CheckUpdateCollector(this))
