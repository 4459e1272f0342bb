package settings.remote

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel

/**
 * Fetches the user's consent definitions and collects the result into the [SettingsViewModel].
 */
suspend fun SettingsViewModel.consentDefinitionJob() =
    ConsentDefinitionFetcher(settingsRepository).asFlow()
        .collect(ConsentDefinitionCollector(this))
